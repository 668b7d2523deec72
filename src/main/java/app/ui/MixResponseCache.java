package app.ui;

import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse;
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;

/**
 * Caches for mix videos and mix detail responses.
 */
public final class MixResponseCache {
    /* Cache MixVideos Response */
    public static final SizedCache<PlaylistCacheKey, MixVideosResponse> mixVideosCache = new SizedCache<>(3);
    /* Cache Mix Detail */
    public static final SizedCache<PlaylistCacheKey, MixDetailResponse> mixDetailCache = new SizedCache<>(3);
}
