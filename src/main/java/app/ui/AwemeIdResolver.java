/*
 * Chooses which id of an Aweme to use for the playlist entrance. An int setting equal to 1 picks
 * getAid, and any other value picks getGroupId. A null id is returned as "".
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeIdResolver {
    public static final int DEFAULT_ID = 0;

    public static String getPlaylistEntranceId(Aweme aweme) {
        String aid;
        if (SettingsManager.getInstance().getIntValue(31744, 0, "playlist_entrance_use_aid", true) == 1) {
            aid = aweme.getAid();
        } else {
            aid = aweme.getGroupId();
        }
        return aid == null ? "" : aid;
    }
}
