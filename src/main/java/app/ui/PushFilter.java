/*
 * Feed filter named filter_push. When push config is enabled, the query type is not 8 and the page
 * has local extras, it reads aweme_id and dispatches it with the page items to the push registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.Map;

/**
 * PushFilter — 独立滤镜回调
 *
 * 职责:
 * - 获取 aweme_id 并交给 PushRegistry 处理
 * - 包装 AwemeTrackedList 追踪推送 Aweme 的移除
 */
public final class PushFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_push";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) return;

        if (PushConfig.enabled) {
            Map<String, String> localExtra = feedItemList.localExtra;
            // Without local extras the items are not even wrapped. With local extras, aweme_id may
            // still be null and is passed on as it is.
            if (localExtra != null) {
                String awemeId = localExtra.get("aweme_id");
                // The registry receives the tracked wrapper, because getItems is read again after
                // setItems.
                AwemeTrackedList trackedList = new AwemeTrackedList(feedItemList.getItems(), collector);
                feedItemList.setItems(trackedList);
                ((PushRegistry) PushRegistry.instance.get()).dispatch(awemeId, feedItemList.getItems());
            }
        }
    }
}
