/*
 * Contract for a named feed filter applied to one page together with a collector.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface FeedFilter2 {
    String getName();
    void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector);
}
