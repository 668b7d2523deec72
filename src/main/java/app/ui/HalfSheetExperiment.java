/*
 * Reads whether the change_half_sheet_to_full_page setting is on, from the primary settings
 * provider.
 */
package app.ui;

public final class HalfSheetExperiment {
    public static boolean isFullPageSheetEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "change_half_sheet_to_full_page", true, false);
    }
}
