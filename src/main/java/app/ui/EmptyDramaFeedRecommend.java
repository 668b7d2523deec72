/*
 * Drama feed recommend service that reports itself disabled and supplies nothing: an empty request
 * key, zero cache time and a null cached response for any series, item list or cursor, so callers
 * must handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService;

public final class EmptyDramaFeedRecommend implements DramaFeedRecommendService {
    @Override
    public final String getRequestKey() {
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final long getCacheTime(boolean isRefresh) {
        return 0;
    }

    @Override
    public final SeriesFeedResp getCachedResponse(String seriesId, String itemList, String cursor) {
        return null;
    }
}
