/*
 * Receives a fetched FeedItemList together with an accompanying string argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface FeedItemListWithIdCallback {
    void onFeedItemsFetched(FeedItemList feedItemList, String str);
}
