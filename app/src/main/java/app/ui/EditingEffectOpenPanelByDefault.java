/*
 * Holds editing_effect_open_effect_panel_by_default as a boolean fixed at class initialization.
 */
package app.ui;

public final class EditingEffectOpenPanelByDefault {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "editing_effect_open_effect_panel_by_default", true, false);
}
