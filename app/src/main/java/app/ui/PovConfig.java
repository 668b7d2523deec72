/*
 * Reads the cap on kept POV results from the "edit_text_pov_max_cnt" setting.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PovConfig {
   public static int getMaxCount() {
      return SettingsManager.getPrimaryProvider().getInt(31744, 36, "edit_text_pov_max_cnt", true);
   }
}
