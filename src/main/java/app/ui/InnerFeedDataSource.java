/*
 * Contract for a paged series feed source: fetch a page by drama id, rank and preload ids, report
 * whether more pages remain, and map items to feed references.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;

public interface InnerFeedDataSource<T> {
    SeriesFeedResp fetchFeed(String dramaId, String seriesRank, String preloadSeriesIds);

    boolean hasMore();

    FeedItemRef toFeedItemRef(Aweme item);
}
