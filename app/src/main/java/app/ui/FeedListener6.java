/*
 * Listener contract for feed list changes. It covers a page loaded for a query type, items added
 * with a reason, items removed, one item changed at a position, and a whole-list update flagged as
 * first page or not.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.List;

public interface FeedListener6 {
    void onFeedLoaded(int queryType, FeedItemList feedItemList, boolean isFirstPage);
    void onItemsAdded(FeedItemList feedItemList, List<? extends Aweme> addedItems, String reason);
    void onItemsRemoved(List<? extends Aweme> removedItems);
    void onItemChanged(FeedItemList feedItemList, Aweme aweme, int position, String reason);
    void onListUpdated(FeedItemList feedItemList, boolean isFirstPage);
}
