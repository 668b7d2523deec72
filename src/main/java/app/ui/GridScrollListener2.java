/*
 * Scroll listener that calls LoadMoreListener.onLoadMore when a forward scroll brings the list
 * near its end. It sums downward scroll distance. Once that passes about 40 dp, it works out a
 * trigger position for the grid, linear or staggered layout and compares it with the last visible
 * position. The same trigger position does not fire twice in a row, and the distance counter
 * restarts after each check.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridScrollListener2 extends ScrollListenerBase {
    /**
     * Set true by the constructor; when false, onScrolled returns at once.
     */
    public final boolean loadMoreEnabled;
    /**
     * May be null; onScrolled then records the trigger without calling anything.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * Fixed at 3; each layout branch multiplies or subtracts it to size the reserve left at the
     * end of the list.
     */
    public final int spanCount;
    public int threshold;
    public int scrolledDistance;
    /**
     * Trigger position that fired last; starts at -1.
     */
    public int lastTriggeredPosition;

    public GridScrollListener2() {
        this.spanCount = 3;
        this.loadMoreEnabled = true;
        this.lastTriggeredPosition = -1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!this.loadMoreEnabled) {
            return;
        }
        // Any upward or leftward movement is ignored and leaves the summed distance as it is.
        if (dy < 0 || dx < 0) {
            return;
        }
        if (this.threshold == 0) {
            // Computed once as 40 times the display density, truncated to int; density 2.75 gives
            // 110 pixels.
            this.threshold = (int) ((recyclerView.getContext().getResources().getDisplayMetrics().density * 40));
        }
        this.scrolledDistance += dy;
        // Checks run only after more than threshold pixels of downward scroll have built up.
        if (this.scrolledDistance <= this.threshold) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            this.scrolledDistance = 0;
            return;
        }
        // Position that has to be visible before more items are requested
        int itemCount = layoutManager.getItemCount() - 1;
        // itemCount starts as the last index, and each branch turns it into the trigger position.
        int lastVisiblePosition;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Steps back one more index, then sums LLILZIL.LJFF for each position from there
            // downward until the sum reaches spanCount times LLILL. The position where it stops is
            // the trigger.
            int remainingSpans = this.spanCount * gridLayoutManager.LLILL;
            itemCount--;
            int usedSpans = 0;
            // Walk back from the end until the given number of rows is filled
            for (; -1 < itemCount; itemCount--) {
                usedSpans += gridLayoutManager.LLILZIL.LJFF(itemCount);
                if (usedSpans >= remainingSpans) {
                    break;
                }
            }
            // If the walk runs past index 0, the trigger becomes Integer.MAX_VALUE, which no
            // visible position can reach.
            if (itemCount < 0) {
                itemCount = Integer.MAX_VALUE;
            }
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof LinearLayoutManager) {
            // The linear trigger is the item count minus 5, so 20 items give 15.
            itemCount--;
            itemCount = itemCount - this.spanCount;
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int columnCount = staggeredGridLayoutManager.LJJIII();
            int[] lastPositions = new int[columnCount];
            staggeredGridLayoutManager.LJIJJ(lastPositions);
            // The largest entry of the array filled by LJIJJ serves as the last visible position
            // across all columns.
            int maxPosition = lastPositions[0];
            for (int k = 0; k < columnCount; k++) {
                int position = lastPositions[k];
                if (position > maxPosition) {
                    maxPosition = position;
                }
            }
            // The staggered trigger is the last index minus LJJIII() times 3, so 30 items with
            // LJJIII() of 2 give 23.
            itemCount -= staggeredGridLayoutManager.LJJIII() * this.spanCount;
            lastVisiblePosition = maxPosition;
        }
        else {
            this.scrolledDistance = 0;
            return;
        }
        // Fires only when children are laid out, the last visible position has reached the
        // trigger, and the trigger differs from the one that fired last.
        if (layoutManager.getChildCount() > 0 && lastVisiblePosition >= itemCount && this.lastTriggeredPosition != itemCount) {
            this.lastTriggeredPosition = itemCount;
            if (this.loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
            }
        }
        this.scrolledDistance = 0;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Scroll state changes are ignored; only onScrolled drives loading.
        return;
    }
}
