/*
 * Reports the new music UI as adapted only when the ui-change setting, the strip switch and the
 * adapt setting are all true. All three are read before they are combined.
 */
package app.ui;

public final class MusicNewUiGate {
   public static final boolean isNewUiAdapted() {
      boolean uiChange = SettingsManager.getPrimaryProvider().getBoolean(31744, "music_panel_ui_change_v2", true, true);
      boolean stripEnabled = StripSettings.isStripEnabled();
      boolean adaptNewUi = SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_removal_adapt_new_music_ui", true, false);
      return uiChange && stripEnabled && adaptNewUi;
   }
}
