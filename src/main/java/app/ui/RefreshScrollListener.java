/*
 * Scroll listener that sets a refresh layout's enabled state from whether the list is at its top.
 * After each scroll it reads the first completely visible position from the layout manager, or the
 * per-span array for a staggered grid. A value at or below 0 counts as the top. The layout is
 * enabled on reaching the top and disabled on leaving it, unless a refresh is in progress.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class RefreshScrollListener extends ScrollListenerBase {
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;

    public RefreshScrollListener(RecyclerView recyclerView, RefreshLayout refreshLayout) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        // With no layout manager yet, or with an unsupported type below, the refresh layout is
        // left untouched.
        if (lm == null) {
            return;
        }

        Boolean isScrollToTop = null;

        if (lm instanceof LinearLayoutManager) {
            int firstPos = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
            // A result of -1, which means no item is fully visible, also counts as the top.
            isScrollToTop = Boolean.valueOf(firstPos <= 0);
        } else if (lm instanceof GridLayoutManager) {
            int firstPos = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
            isScrollToTop = Boolean.valueOf(firstPos <= 0);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] rawPositions = ((StaggeredGridLayoutManager) lm).LJIILL(null);

            int count = 0;
            // One span at or below 0 is enough. For example, {0, 3} counts 1 and so means the top.
            for (int pos : rawPositions) {
                if (pos <= 0) {
                    count++;
                }
            }
            isScrollToTop = Boolean.valueOf(count > 0);
        } else {
            return;
        }

        // XOR acts only on a mismatch. Enabled while scrolled down (true ^ false) disables the
        // layout, and disabled at the top (false ^ true) enables it; matching states are skipped.
        if (isScrollToTop != null && this.refreshLayout.isEnabled() ^ isScrollToTop) {
            if (isScrollToTop) {
                this.refreshLayout.setEnabled(true);
            } else {
                // A refresh in progress keeps the layout enabled even after scrolling away from
                // the top.
                boolean isRefreshing = this.refreshLayout.refreshing;
                if (!isRefreshing) {
                    this.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
