/*
 * Data observer that refreshes the owning PhotoPreloadStrategy's aweme list on each change, and
 * only logs invalidation under the DetailBufferPreload tag.
 */
package app.ui;

import android.database.DataSetObserver;

public final class DetailBufferObserver extends DataSetObserver {
    public final PhotoPreloadStrategy owner;

    public DetailBufferObserver(PhotoPreloadStrategy strategy) {
        this.owner = strategy;
    }

    @Override
    public final void onChanged() {
        this.owner.refreshAwemeList();
    }

    @Override
    public final void onInvalidated() {
        ErrorLogger3.log(3, "DetailBufferPreload", "onInvalidated");
    }
}
