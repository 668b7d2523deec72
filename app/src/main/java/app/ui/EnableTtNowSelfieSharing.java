/*
 * Returns the boolean selfie sharing setting, looked up statically through the abmock
 * SettingsManager on each call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EnableTtNowSelfieSharing {
   public static boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("enable_tt_now_selfie_sharing", false);
   }
}
