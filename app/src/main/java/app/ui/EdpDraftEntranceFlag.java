/*
 * Reads the EDP draft entrance switch on every call, with false as the final argument.
 */
package app.ui;

public final class EdpDraftEntranceFlag {
    public static final boolean isEdpDraftEntranceEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "edp_draft_entrance",
                true,
                false
        );
    }
}
