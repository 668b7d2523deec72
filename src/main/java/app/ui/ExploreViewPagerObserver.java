/*
 * Adapter data observer that logs each notification under explore_vp_view and calls
 * owner.refresh(true), so content changes and invalidation lead to the same refresh.
 */
package app.ui;

import android.database.DataSetObserver;

public final class ExploreViewPagerObserver extends DataSetObserver {
    public final SwipeableExplorePager owner;

    public ExploreViewPagerObserver(SwipeableExplorePager owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        AsyncLogger.log(3, "explore_vp_view", "onChanged");
        owner.refresh(true);
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        AsyncLogger.log(3, "explore_vp_view", "onInvalidated");
        owner.refresh(true);
    }
}
