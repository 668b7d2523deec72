/*
 * Reads the playlist_play_next_at setting once, when the class loads, into a constant that
 * defaults to 5.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PlaylistSettings {

    public static final double PLAY_NEXT_DELAY;

    static {
        PLAY_NEXT_DELAY = SettingsManager.getInstance()
            .getDoubleValue(
            "playlist_play_next_at",
            5D);
    }
}
