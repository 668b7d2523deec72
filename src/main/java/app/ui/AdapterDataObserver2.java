package app.ui;

import android.database.DataSetObserver;

/**
 * Change and invalidation both rebuild the host's tabs the same way.
 */
public final class AdapterDataObserver2 extends DataSetObserver {
    public final AutoCutTabLayout host;

    public AdapterDataObserver2(AutoCutTabLayout autocutTabLayout) {
        this.host = autocutTabLayout;
    }

    @Override
    public final void onChanged() {
        this.host.refreshTabs();
    }

    @Override
    public final void onInvalidated() {
        this.host.refreshTabs();
    }
}
