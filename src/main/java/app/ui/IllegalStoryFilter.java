/*
 * Feed filter named filter_illegal_story that runs the story service's filter on a copy of the
 * page items and hands each dropped item to the collector, matched by aid. Query type 8 and pages
 * with null items are skipped. The work sits between perf monitor start and stop markers, and
 * story cards for the request are refreshed with the filtered result.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class IllegalStoryFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_illegal_story";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, final AwemeCollector collector) {
        if (context.queryType == 8 || feedItemList.getItems() == null) return;

        FeedPerfMonitor.start(context.queryType, "full_feed_handle_data_story_filter");
        int flag = FeatureGate20.flagValue;
        FeatureGate20.enabled = FeatureFlagSyncV2.isEnabled();
        // Because this is a copy, whatever filterStories does to its argument leaves the page list
        // untouched, and the copy serves as the before list.
        ArrayList<Aweme> filteredItems = new ArrayList<>(feedItemList.getItems());
        StoryService3 storyService = StoryServiceDelegate.instance.getStoryCache();

        List<Aweme> result = storyService.filterStories(filteredItems);

        // 被过滤掉的 story 交给 collector
        if (filteredItems.size() != result.size()) {
            // Example: 5 items go in and 3 come out; the 3 surviving aids go into the set and the
            // 2 items whose aid is absent are collected. A dropped item that shares an aid with a
            // survivor is not collected.
            HashSet<String> set = new HashSet<>(result.size());
            for (int i = 0; i < result.size(); i++) {
                set.add(ListProtector.get(result, i).getAid());
            }
            for (int i = 0; i < filteredItems.size(); i++) {
                Aweme aweme = ListProtector.get(filteredItems, i);
                if (!set.contains(aweme.getAid())) {
                    collector.collect(aweme);
                }
            }
        }

        // The page's own items are not replaced by the result here; only the story cards receive
        // it.
        StoryFeedHelper.refreshStoryCards(feedItemList.getRequestId(), result);
        FeedPerfMonitor.stop(context.queryType, "full_feed_handle_data_story_filter");
    }
}
