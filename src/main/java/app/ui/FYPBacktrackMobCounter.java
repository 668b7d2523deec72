/*
 * On each trim event, lowers the component's backtrack and pending counts by the number of deleted
 * items, flooring each at zero.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.FYPBacktrackMobComponent;

public final class FYPBacktrackMobCounter implements TrimEventListener {
    public final FYPBacktrackMobComponent component;

    public FYPBacktrackMobCounter(FYPBacktrackMobComponent component) {
        this.component = component;
    }

    @Override
    public final void onTrimmed(TrimEvent event) {
        int deleted = event.deletedCount;
        FYPBacktrackMobComponent component = this.component;
        // Example: backtrackCount 3 with 5 deleted gives -2, stored as 0; pendingCount is clamped
        // the same way.
        int backtrackLeft = component.backtrackCount - deleted;
        component.backtrackCount = backtrackLeft < 0 ? 0 : backtrackLeft;
        int pendingLeft = component.pendingCount - deleted;
        component.pendingCount = pendingLeft >= 0 ? pendingLeft : 0;
    }
}
