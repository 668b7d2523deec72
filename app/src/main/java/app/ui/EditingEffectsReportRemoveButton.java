/*
 * Holds enable_editing_effects_report_remove_button as a boolean that is read once at class
 * initialization.
 */
package app.ui;

public final class EditingEffectsReportRemoveButton {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_editing_effects_report_remove_button", true, false);
}
