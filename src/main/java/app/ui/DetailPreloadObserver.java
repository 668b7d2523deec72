/*
 * Data observer that asks the owning PhotoPreloadStrategy to refresh its aweme list on each
 * change. It ignores invalidation, whereas DetailBufferObserver logs it.
 */
package app.ui;

import android.database.DataSetObserver;

public final class DetailPreloadObserver extends DataSetObserver {
    public final PhotoPreloadStrategy owner;

    public DetailPreloadObserver(PhotoPreloadStrategy strategy) {
        this.owner = strategy;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        this.owner.refreshAwemeList();
    }

    @Override
    public final void onInvalidated() {
    }
}
