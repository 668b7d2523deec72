/*
 * Bridges notifications from the base paging adapter to the observers registered on
 * PagingFeedAdapter: the adapter registers this object with its superclass, and each callback
 * re-dispatches the same event through the adapter's AdapterObservable.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class ForwardingDataObserver extends AdapterDataObserver {

    public final PagingFeedAdapter adapter;

    public ForwardingDataObserver(
            @NonNull FeedItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.observable.dispatchChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // No payload exists here; the observable hands null to the three-argument callback.
        adapter.observable.dispatchItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.observable.dispatchItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.observable.dispatchItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        adapter.observable.dispatchItemMoved(fromPosition, toPosition);
    }
}
