/*
 * Reads its setting anew on each call, uncached, and consults ActiveStateGate only when that
 * setting is true, because && short-circuits.
 */
package app.ui;

public final class AiAlbumEntranceGate {

    public static final boolean isEnabled() {
        return AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_enable_new_video_ai_create_album_entrance", true, false) && ActiveStateGate.isSettingOn();
    }
}
