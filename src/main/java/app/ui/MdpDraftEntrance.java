/*
 * Returns the boolean mdp_draft_entrance from the primary SettingsProvider, false when unset.
 */
package app.ui;

public final class MdpDraftEntrance {
    public static final boolean isMdpDraftEntranceEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "mdp_draft_entrance", true, false);
    }
}
