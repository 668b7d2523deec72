/*
 * A feed repository contract. The first-page and next-page loads take banner info and a
 * continuation through which a FeedPageResult is delivered. Further methods add a pending feed and
 * trigger a refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.Feed;

public interface FeedRepository3 extends Operator2 {
    void addPendingFeed(Feed feed);

    Object loadFirstPage(BannerInfo6 bannerInfo, CoroutineContinuation<? super FeedPageResult> continuation);

    Object loadNextPage(BannerInfo6 bannerInfo, CoroutineContinuation<? super FeedPageResult> continuation);

    void refreshFeeds(boolean z);
}
