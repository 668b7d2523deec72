/*
 * Declares the follow feed recommend request. Each argument maps to a query parameter, and the
 * parsed FollowFeedList is returned as a ListenableFuture.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

public interface FollowFeedApi {
    @ApiCall
    @RequestPath("/aweme/v1/follow/feed/recommend/")
    ListenableFuture<FollowFeedList> fetchRecommendFeed(
            @QueryParam("count") int count,
            @QueryParam("pull_type") int pullType,
            @QueryParam("feed_style") int feedStyle,
            @QueryParam("enter_time") long enterTime,
            @QueryParam("impression_ids") String impressionIds,
            @QueryParam("last_feed_ids") String lastFeedIds
    );
}
