/*
 * Returns the boolean setting enable_ec_anchor_panel_performance_optimization, looked up
 * statically through the abmock SettingsManager on every call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcAnchorPanelPerformanceOptimization {
   public static final boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("enable_ec_anchor_panel_performance_optimization", false);
   }
}
