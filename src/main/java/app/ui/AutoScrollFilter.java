/*
 * Feed filter named filter_auto_scroll that wraps the page items in an AwemeTrackedList tied to
 * the collector and then applies auto-scroll handling to the page.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

// 自动滚动 — 创建 AwemeTrackedList + AutoScrollServiceLocator.applyAutoScroll()
public final class AutoScrollFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_auto_scroll";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        // There is no query type 8 check here, so this filter runs for every query type.
        AwemeTrackedList awemeTrackedList = new AwemeTrackedList(feedItemList.getItems(), collector);
        feedItemList.setItems(awemeTrackedList);
        AutoScrollServiceLocator.applyAutoScroll(feedItemList);
    }
}
