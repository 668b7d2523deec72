/*
 * Reads fix_playlist_view_holder_refresh through LIZ with true once; later setting changes never
 * reach this final field.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FixPlaylistViewHolderRefresh {
    public static final boolean fixPlaylistViewHolderRefresh;

    static {
        fixPlaylistViewHolderRefresh =
                SettingsManager.LIZLLL().LIZ("fix_playlist_view_holder_refresh", true);
    }
}
