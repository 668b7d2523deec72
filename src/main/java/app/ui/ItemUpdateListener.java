/*
 * Callback for a feed item's state change, and for one item key being replaced by another.
 */
package app.ui;

public interface ItemUpdateListener {
    void onItemStateChanged(FeedItemKey itemKey, InflowAction action);

    void onItemUpdated(FeedItemKey oldItemKey, FeedItemKey newItemKey, InflowAction action);
}
