/*
 * Returns the negation of "lynx_image_version_settings", so true means that setting reads false;
 * re-read on each call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class LynxImageVersionSettingsOff {
   public static boolean isLynxImageVersionSettingsOff() {
      return !SettingsManager.LIZLLL().LIZ("lynx_image_version_settings", false);
   }
}
