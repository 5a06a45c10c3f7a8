#!/bin/bash
# Builds the app and runs its test, which starts MainActivity under Robolectric.
set -e
B=build C=build/node_modules/@capacitor/android/capacitor/src/main
mkdir -p $B/gen $B/c/com/android/tools
npm i -s --prefix $B @capacitor/android@6.2.1
mvn -q dependency:copy-dependencies -DoutputDirectory=$B/lib
S= P=
for a in $B/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' $B/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets \
  -I $B/lib/android-all-*.jar -F $B/app.apk -J $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=$B/app.apk > $B/c/com/android/tools/test_config.properties
javac -nowarn -d $B/c -cp "$B/lib/*" $(find src $C/java $B/gen -name '*.java')
java -cp "$B/c:$B/lib/*" org.junit.runner.JUnitCore com.zaltaro.app.MainActivityTest
