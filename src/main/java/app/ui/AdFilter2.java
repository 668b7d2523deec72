/*
 * Feed filter named filter_show_ad. For every query type but 8, it wraps the page items in an
 * AwemeTrackedList tied to the collector and then asks the ad feed service to insert ads into the
 * page.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

// 广告过滤 — 创建 AwemeTrackedList + AdFeedService.insertAds()
public final class AdFilter2 implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_show_ad";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) {
            return;
        }
        // Wrapping comes first, so insertAds works on the tracked wrapper and not on the raw list.
        AwemeTrackedList awemeTrackedList = new AwemeTrackedList(feedItemList.getItems(), collector);
        feedItemList.setItems(awemeTrackedList);
        ((AdFeedService) AdEventTracker3.getAdFeedService()).insertAds(feedItemList);
    }
}
