/*
 * Returns the integer setting studio_enable_pugc_template_pre_resize unchanged, as a mode number
 * for callers to interpret.
 */
package app.ui;

public final class StudioPugcTemplatePreResize {
   public static int getPreResizeMode() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_enable_pugc_template_pre_resize", true);
   }
}
