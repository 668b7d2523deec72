/*
 * Forwards both data-set change and invalidation events from an adapter to the tab host, which
 * rebuilds its tabs in either case.
 */
package app.ui;

import android.database.DataSetObserver;

public final class AdapterObserver extends DataSetObserver {

    public final ScrollHostA tabLayout;

    public AdapterObserver(ScrollHostA tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onChanged() {
        tabLayout.updateTabs();
    }

    @Override
    public final void onInvalidated() {
        tabLayout.updateTabs();
    }
}
