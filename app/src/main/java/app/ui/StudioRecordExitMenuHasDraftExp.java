/*
 * Returns true only when "studio_record_exit_menu_has_draft" reads 1, re-read from the primary
 * provider per call.
 */
package app.ui;

public final class StudioRecordExitMenuHasDraftExp {
   public static boolean isStudioRecordExitMenuHasDraftEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 1, "studio_record_exit_menu_has_draft", true) == 1;
   }
}
