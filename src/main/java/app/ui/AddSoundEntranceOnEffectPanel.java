/*
 * Returns the boolean enable_add_sound_entrance_when_effect_panel_open from the primary
 * SettingsProvider, with false as the fallback.
 */
package app.ui;

public final class AddSoundEntranceOnEffectPanel {
    public static final boolean isAddSoundEntranceOnEffectPanelEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_add_sound_entrance_when_effect_panel_open", true, false);
    }
}
