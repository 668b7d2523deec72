/*
 * Relays change events from the wrapped adapter to the HeaderFooterAdapter, adding getHeaderCount
 * to each start position so inner indices land on outer rows; item counts and payloads pass
 * through unchanged, whole-set changes need no shift, and the payload-less range change forwards a
 * null payload.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class DataObserverProxy extends AdapterObserver {
    public final HeaderFooterAdapter headerFooterAdapter;

    public DataObserverProxy(HeaderFooterAdapterImpl headerFooterAdapter) {
        super();
        this.headerFooterAdapter = headerFooterAdapter;
    }

    @Override
    public final void onChanged() {
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onItemRangeChanged(positionStart, itemCount, null);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        headerFooterAdapter.notifyItemRangeChanged(positionStart + headerFooterAdapter.getHeaderCount(), itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        headerFooterAdapter.notifyItemRangeInserted(positionStart + headerFooterAdapter.getHeaderCount(), itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        headerFooterAdapter.notifyItemRangeRemoved(positionStart + headerFooterAdapter.getHeaderCount(), itemCount);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // Both ends are shifted: with a header shown, an inner move from 2 to 5 becomes an outer
        // move from 3 to 6.
        headerFooterAdapter.notifyItemMoved(headerFooterAdapter.getHeaderCount() + fromPosition, headerFooterAdapter.getHeaderCount() + toPosition);
    }

}
