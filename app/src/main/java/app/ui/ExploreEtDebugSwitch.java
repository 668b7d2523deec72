/*
 * Returns the boolean setting explore_et_debug_switch, looked up statically through the abmock
 * SettingsManager on each call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ExploreEtDebugSwitch {
   public static final boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("explore_et_debug_switch", false);
   }
}
