/*
 * Passes change events from the wrapped adapter to its HeaderWrapperAdapter. Each position is
 * shifted by the current header count so the events match the wrapper's rows.
 */
package app.ui;

public final class HeaderDataObserver extends AdapterDataObserver {
    public HeaderDataObserver(HeaderWrapperAdapter headerWrapperAdapter) {
        this.owner = headerWrapperAdapter;
    }

    @Override
    public final void onChanged() {
        // A change to the whole data set needs no offset.
        this.owner.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        HeaderWrapperAdapter headerWrapperAdapter = this.owner;
        // With a visible header, a change at wrapped position 3 for 2 items is reported at
        // position 4 for 2 items. Item counts are never shifted.
        headerWrapperAdapter.notifyItemRangeChanged(i + headerWrapperAdapter.getHeaderCount(), i2);
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        HeaderWrapperAdapter headerWrapperAdapter = this.owner;
        headerWrapperAdapter.notifyItemRangeChanged(i + headerWrapperAdapter.getHeaderCount(), i2, obj);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        HeaderWrapperAdapter headerWrapperAdapter = this.owner;
        headerWrapperAdapter.notifyItemRangeInserted(i + headerWrapperAdapter.getHeaderCount(), i2);
    }

    @Override
    public final void onItemMoved(int i, int i2) {
        HeaderWrapperAdapter headerWrapperAdapter = this.owner;
        // Both ends of a move are shifted by the same header count.
        headerWrapperAdapter.notifyItemMoved(i + headerWrapperAdapter.getHeaderCount(), i2 + this.owner.getHeaderCount());
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        HeaderWrapperAdapter headerWrapperAdapter = this.owner;
        headerWrapperAdapter.notifyItemRangeRemoved(i + headerWrapperAdapter.getHeaderCount(), i2);
    }

    public final HeaderWrapperAdapter owner;
}
