/*
 * Forwards adapter change notifications to DetailPreloadBuffer.onDataSetChanged, which
 * DetailFeedBuffer defers to MainExecutor3. Invalidation is ignored.
 */
package app.ui;

import android.database.DataSetObserver;

public final class DetailPagerObserver extends DataSetObserver {
    public final DetailPreloadBuffer owner;

    public DetailPagerObserver(DetailPreloadBuffer preloadBuffer) {
        this.owner = preloadBuffer;
    }

    @Override
    public final void onChanged() {
        this.owner.onDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
    }
}
