/*
 * Decides whether the changed music panel UI is on, combining a lazily held flag, the
 * music_panel_ui_change_v2 setting, the strip switch and MusicNewUiGate.
 */
package app.ui;

public final class MusicPanelVersionGate {
   public static boolean isUiChangeEnabled() {
      // When the lazy flag is set, the result is the setting alone if the new UI is adapted, and
      // otherwise the setting with strip off. When it is clear, the result is true if the setting
      // is on and strip is off, and otherwise whether the new UI is adapted.
      boolean lazyEnabled = (Boolean) LazyFlagHolder.lazyValue.getValue();
      boolean enabled = true;
      if (lazyEnabled) {
         if (!MusicNewUiGate.isNewUiAdapted()) {
            return SettingsManager.getPrimaryProvider().getBoolean(31744, "music_panel_ui_change_v2", true, true) && !StripSettings.isStripEnabled();
         }
         enabled = SettingsManager.getPrimaryProvider().getBoolean(31744, "music_panel_ui_change_v2", true, true);
      } else if (!SettingsManager.getPrimaryProvider().getBoolean(31744, "music_panel_ui_change_v2", true, true) || StripSettings.isStripEnabled()) {
         if (MusicNewUiGate.isNewUiAdapted()) {
            return true;
         }
         return false;
      }

      return enabled;
   }
}
