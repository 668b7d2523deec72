/*
 * Picks the filled playlist icon only when the mix service reports that the video has a playlist
 * and the video passes the eligibility check; otherwise it picks the outline icon.
 * PlaylistShareChannel uses it as its title resource.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaylistIconResolver {
    public static int resolveIconResId(Aweme aweme) {
        if (ServiceManager.get().getService(IMixFeedService.class).hasPlaylist(aweme) && AwemeFilter3.INSTANCE.isPlaylistEligible(aweme)) {
            return R.raw.icon_2pt_playlist_fill;
        }
        return R.raw.icon_2pt_playlist;
    }
}
