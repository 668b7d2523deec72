/*
 * True when the integer mdp_draft_entrance_style equals 1; the fallback is 1, so unset counts as
 * style one.
 */
package app.ui;

public final class MdpDraftEntranceStyle {
    public static final boolean isMdpDraftEntranceStyleOne() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "mdp_draft_entrance_style", true) == 1;
    }
}
