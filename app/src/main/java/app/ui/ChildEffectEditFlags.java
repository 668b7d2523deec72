/*
 * Reads the show_child_effect_edit_button boolean from the primary settings provider, defaulting
 * to true.
 */
package app.ui;

public final class ChildEffectEditFlags {
    public static final boolean isChildEffectEditButtonEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "show_child_effect_edit_button", true, false);
    }
}
