/*
 * Calls PhotoPreloadController.refreshPreloads on each adapter change and ignores invalidation,
 * the same as PagerDataObserver2.
 */
package app.ui;

import android.database.DataSetObserver;

public final class PagerDataObserver extends DataSetObserver {
    public final PhotoPreloadController owner;

    public PagerDataObserver(PhotoPreloadController controller) {
        owner = controller;
    }

    @Override
    public final void onChanged() {
        owner.refreshPreloads();
    }

    @Override
    public final void onInvalidated() {
    }
}
