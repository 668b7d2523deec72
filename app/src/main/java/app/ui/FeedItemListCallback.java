/*
 * Receives a fetched FeedItemList through one callback method.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface FeedItemListCallback {
    void onFeedItemListReceived(FeedItemList feedItemList);
}
