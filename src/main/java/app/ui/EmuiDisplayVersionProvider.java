/*
 * Builds a version string from the ro.build.version.emui system property, which is read once at
 * construction. When that property mentions emotionui, the property is put before Build.DISPLAY;
 * otherwise the result matches the base provider.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;

public final class EmuiDisplayVersionProvider extends BuildDisplayVersionProvider {

  public final String emuiVersion;
  
  public EmuiDisplayVersionProvider() {
    this.emuiVersion = SystemPropertiesReader.getProperty("ro.build.version.emui");
  }

  @Override
  public String getVersion() {
    // The check ignores case by lowercasing with the shared default locale; e.g. "EmotionUI_9"
    // gives "EmotionUI_9_" followed by Build.DISPLAY.
    if (!TextUtils.isEmpty(emuiVersion) 
        && emuiVersion.toLowerCase(defaultLocale).contains("emotionui")) {
      return StringBuilderUtils.build(
          StringBuilderUtils.newBuilder()
              .append(emuiVersion)
              .append("_")
              .append(Build.DISPLAY)
      );
    }
    String version = Build.DISPLAY;
    return version != null ? version : "unknown";
  }
}
