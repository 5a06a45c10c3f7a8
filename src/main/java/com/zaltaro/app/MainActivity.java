package com.zaltaro.app;

import com.getcapacitor.BridgeActivity;

/**
 * Capacitor shell: the default BridgeActivity container.
 */
public class MainActivity extends BridgeActivity {
}
