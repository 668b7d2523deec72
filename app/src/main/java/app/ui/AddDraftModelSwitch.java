/*
 * Reads the studio_add_draft_model setting from the primary provider, where only a value of 1
 * enables the feature and the default of 0 disables it.
 */
package app.ui;

public final class AddDraftModelSwitch {
    public static boolean isAddDraftModelEnabled() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_add_draft_model", true);
        return value == 1;
    }
}
