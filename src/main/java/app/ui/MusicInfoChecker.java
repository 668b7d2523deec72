/*
 * Returns true only for a non-ad aweme that carries added sound music info or music, and only
 * while FeatureFlags27.disabled is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class MusicInfoChecker {

    public static boolean hasMusicInfo(VideoItemParams params) {
        if (!AdUtils2.isAd(params.getAweme())) {
            Aweme aweme = params.getAweme();
            if (aweme.getAddedSoundMusicInfo() != null || aweme.getMusic() != null) {
                if (!FeatureFlags27.disabled) return true;
            }
        }
        return false;
    }
}
