/*
 * Feed filter named filter_installed_ad. For every query type but 8, it wraps the page items in an
 * AwemeTrackedList tied to the collector and passes them to ScreenChangeParser.applyToAds with a
 * new InstalledAdInvoker callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

// 已安装广告处理 — 调用 ScreenChangeParser.applyToAds()
public final class InstalledAdFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_installed_ad";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) {
            return;
        }
        AwemeTrackedList awemeTrackedList = new AwemeTrackedList(feedItemList.getItems(), collector);
        feedItemList.setItems(awemeTrackedList);
        ScreenChangeParser.applyToAds(feedItemList.getItems(), new InstalledAdInvoker());
    }
}
