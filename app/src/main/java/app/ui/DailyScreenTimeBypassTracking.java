/*
 * Returns the boolean setting enable_daily_screen_time_bypass_tracking, looked up statically
 * through the abmock SettingsManager.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class DailyScreenTimeBypassTracking {
   public static boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("enable_daily_screen_time_bypass_tracking", true);
   }
}
