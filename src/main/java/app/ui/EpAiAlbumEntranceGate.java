/*
 * Reads its setting anew on each call; ActiveStateGate is consulted only when the setting itself
 * is true.
 */
package app.ui;

public final class EpAiAlbumEntranceGate {

    public static final boolean isEnabled() {
        return AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_enable_ep_ai_create_album_entrance", true, false) && ActiveStateGate.isSettingOn();
    }
}
