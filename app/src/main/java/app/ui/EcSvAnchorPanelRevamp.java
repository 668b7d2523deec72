/*
 * True only when the boolean setting ec_sv_use_anchor_panel_revamp is on and the passed mode is 0,
 * the defaultMode value; mode 1 gives false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcSvAnchorPanelRevamp {
   public static final int defaultMode = 0;

   public static boolean isEnabled(int mode) {
      SettingsManager.getInstance();
      boolean revampEnabled = SettingsManager.getBooleanValue("ec_sv_use_anchor_panel_revamp", false);
      return revampEnabled && mode == 0;
   }
}
