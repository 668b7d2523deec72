/*
 * Decides which item to snap to once a RecyclerView settles, by tracking how far an offset read
 * from ScreenLocationUtils.getScreenY moves between idle callbacks. lastOffset remembers the
 * previous reading, and accumulatedDistance sums the changes until their size reaches a threshold,
 * after which the total resets. Items are picked by position, 0 or 1, from the collection passed
 * in.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class PageSnapHelper extends BaseItemFinder {
    public Integer lastOffset;
    public final RecyclerView recyclerView;
    public int accumulatedDistance;
    public final boolean useFixedThreshold;

    public PageSnapHelper(RecyclerView recyclerView, boolean useFixedThreshold) {
        this.recyclerView = recyclerView;
        this.useFixedThreshold = useFixedThreshold;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void setSnapEnabled(boolean enabled) {
        if (!enabled) {
            // Disabling clears only the running total; lastOffset is kept.
            accumulatedDistance = 0;
        }
    }

    @Override
    public final Identifiable findItemForState(
        int state,
        RecyclerView rv,
        boolean isRecreating,
        boolean canSnap,
        Collection<? extends Identifiable> items
    ) {
        // Nothing is chosen or recorded unless items exist, the list is idle and snapping is
        // allowed.
        if (items.isEmpty()) return null;

        if (state != RecyclerView.SCROLL_STATE_IDLE) return null;
        if (!canSnap) return null;

        int currentOffset = ScreenLocationUtils.getScreenY(rv);
        int viewHeight = rv.getHeight();
        int scrollDistance;

        // The threshold is a fixed 40, or a quarter of the view height, so a height of 800 gives
        // 200.
        if (useFixedThreshold) {
            scrollDistance = 40;
        } else {
            scrollDistance = viewHeight / 4;
        }

        // The first qualifying call only records a baseline and picks the position 0 item.
        if (lastOffset == null) {
            lastOffset = currentOffset;
            return items.stream()
                .filter(item -> item.getPosition() == 0)
                .findFirst()
                .orElse(null);
        }

        // Recreation drops the running total and rebases on the current reading, so the delta
        // below is 0.
        if (isRecreating) {
            accumulatedDistance = 0;
            lastOffset = currentOffset;
        }

        int last = lastOffset != null ? lastOffset : currentOffset;
        int delta = currentOffset - last;
        lastOffset = currentOffset;

        // Example with threshold 200: last 500 and current 260 give delta -240 and total -240, so
        // the position 1 item is returned and the total resets; a move of -120 would return null
        // and keep the total.
        accumulatedDistance += delta;
        if (Math.abs(accumulatedDistance) < scrollDistance) return null;

        if (accumulatedDistance < 0) {
            accumulatedDistance = 0;
            lastOffset = currentOffset;
            return items.stream()
                .filter(item -> item.getPosition() == 1)
                .findFirst()
                .orElse(null);
        } else {
            // A positive total at or past the threshold selects the position 0 item.
            accumulatedDistance = 0;
            lastOffset = currentOffset;
            return items.stream()
                .filter(item -> item.getPosition() == 0)
                .findFirst()
                .orElse(null);
        }
    }
}
