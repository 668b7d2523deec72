/*
 * Scrolls the inherited recyclerView so the given position sits 50 dp from the list's start edge,
 * using LinearLayoutManager.scrollToPositionWithOffset. It then reports through onScrolledTo at
 * once if layout is settled, or hands off to a layout-change listener otherwise.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PositionScroller extends SearchLivePlayController {
    public final float scrollOffsetDp = 50.0F;

    @Override
    public final void scrollTo(int position, ScrollParams params) {
        // A position of -1 returns immediately, with no scroll and no onScrolledTo call.
        if (position == -1) {
            return;
        }
        RecyclerView view = recyclerView;
        LinearLayoutManager manager = null;
        RecyclerView.LayoutManager layoutManager;
        if (view != null) {
            layoutManager = view.getLayoutManager();
        } else {
            layoutManager = null;
        }
        // Non-linear layout managers are not scrolled, yet onScrolledTo below still runs.
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }
        // The dp value is converted to pixels and truncated toward zero by the int cast.
        int offset = (int) DpUtils.dpToPx(scrollOffsetDp);
        if (manager != null) {
            manager.scrollToPositionWithOffset(position, offset);
        }
        View target = recyclerView;
        if (target != null) {
            // Wait for the pending layout before reporting the scroll.
            if (!target.isLaidOut() || target.isLayoutRequested()) {
                // Returns without reporting; the attached listener receives this scroller, the
                // position and the params.
                target.addOnLayoutChangeListener(new DeferredScrollListener(this, position, params));
                return;
            }
            onScrolledTo(position, params);
        }
    }
}
