/*
 * Holds editing_effect_enable_checkmark_for_effect_button as a boolean that is read once at class
 * initialization.
 */
package app.ui;

public final class EditingEffectCheckmarkForEffectButton {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "editing_effect_enable_checkmark_for_effect_button", true, false);
}
