/*
 * Returns the "studio_editor_tab_debug" int, re-read from the primary provider on each call.
 */
package app.ui;

public final class StudioEditorTabDebugExp {
   public static int getStudioEditorTabDebug() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_editor_tab_debug", true);
   }
}
