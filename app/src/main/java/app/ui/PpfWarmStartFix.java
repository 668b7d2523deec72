/*
 * Returns the boolean setting enable_ppf_warm_start_fix through the abmock SettingsManager static
 * lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PpfWarmStartFix {
   public static final boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("enable_ppf_warm_start_fix", true);
   }
}
