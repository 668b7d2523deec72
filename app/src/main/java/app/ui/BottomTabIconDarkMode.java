/*
 * Returns the boolean setting bottom_tab_icon_dark_mode_settings, looked up statically through the
 * abmock SettingsManager.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class BottomTabIconDarkMode {
   public static boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("bottom_tab_icon_dark_mode_settings", true);
   }
}
