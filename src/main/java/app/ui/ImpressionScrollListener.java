/*
 * Turns RecyclerView scrolling into an index for the listener held by ImpressionTracker2.
 * onScrolled sums vertical deltas into scrollOffset. On the first downward scroll while itemHeight
 * is unset, it also measures the first item and computes four trigger lines on the tracker. When
 * scrolling goes idle, onScrollStateChanged compares scrollOffset with lastScrollOffset to pick a
 * direction. It then walks the visible items and reports the first one whose on-screen span
 * contains the trigger line for its parity. Until onScrolled has set them, the triggers and
 * itemHeight are still 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ImpressionScrollListener extends ScrollListenerBase {

    /**
     * 上一次滑动时的偏移值。
     * 
     */
    public int lastScrollOffset;

    /**
     * 滑动偏移值。
     * 
     */
    public int scrollOffset;

    /**
     * Shared with the tracker: this listener reads its threshold and triggers and writes its
     * itemHeight and triggers.
     */
    public final ImpressionTracker2 tracker;

    public ImpressionScrollListener(ImpressionTracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int index;
        boolean scrollDown = true;
        // Only the idle state (0) is handled; dragging and settling states are ignored.
        if (newState == 0) {
            int offset = this.scrollOffset;
            int lastOffset = this.lastScrollOffset;
            // An unchanged offset counts as upward: offset 300 after 300 takes the upward branch.
            if (offset <= lastOffset) {
                scrollDown = false;
            }
            this.lastScrollOffset = offset;
            ImpressionTracker2 impressionTracker = this.tracker;
            // At or above the top the index is 0 and the item search is skipped.
            if (offset <= 0) {
                impressionTracker.listener.onIndexChanged(0);
                return;
            }
            // Within the threshold index 1 is sent, but the search still runs, so the listener can
            // get a second call with the found index.
            if (offset <= impressionTracker.threshold) {
                impressionTracker.listener.onIndexChanged(1);
            }
            int foundIndex = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null) {
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("scrollDown =").append(scrollDown).append(", try index from ").append(findFirstVisibleItemPosition).append(" to ").append(findLastVisibleItemPosition)));
                    if (scrollDown) {
                        // 向下滑动时从最后一个可见条目向前查找，偶数位置比较左触发线，奇数位置比较右触发线
                        if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                            while (true) {
                                int[] location = new int[2];
                                View itemView = linearLayoutManager.findViewByPosition(findLastVisibleItemPosition);
                                if (itemView != null) {
                                    itemView.getLocationOnScreen(location);
                                }
                                // A position with no view keeps location at 0, so its span is
                                // tested from the screen top.
                                float itemTop = (float) location[1];
                                float itemBottom = impressionTracker.itemHeight + itemTop;
                                // Even positions test the left trigger and odd ones the right; a
                                // hit means the trigger lies within itemTop to itemTop +
                                // itemHeight, ends included.
                                if (findLastVisibleItemPosition % 2 == 0) {
                                    float trigger = impressionTracker.downLeftTrigger;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findLastVisibleItemPosition;
                                        break;
                                    }
                                } else {
                                    float trigger = impressionTracker.downRightTrigger;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findLastVisibleItemPosition;
                                        break;
                                    }
                                }
                                // The walk ends at the first visible position; when nothing
                                // matches foundIndex stays 0 and 0 is reported.
                                if (findLastVisibleItemPosition != findFirstVisibleItemPosition) {
                                    findLastVisibleItemPosition--;
                                } else {
                                    break;
                                }
                            }
                        }
                        index = foundIndex;
                    } else {
                        // 向上滑动时从第一个可见条目向后查找
                        if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                            while (true) {
                                int[] location = new int[2];
                                View itemView = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                                if (itemView != null) {
                                    itemView.getLocationOnScreen(location);
                                }
                                float itemTop = (float) location[1];
                                float itemBottom = impressionTracker.itemHeight + itemTop;
                                // Same test as the downward walk, but with the upward triggers and
                                // moving forward from the first visible position, so the topmost
                                // hit wins.
                                if (findFirstVisibleItemPosition % 2 == 0) {
                                    float trigger = impressionTracker.upLeftTrigger;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findFirstVisibleItemPosition;
                                        break;
                                    }
                                } else {
                                    float trigger = impressionTracker.upRightTrigger;
                                    if (itemTop <= trigger && trigger <= itemBottom) {
                                        foundIndex = findFirstVisibleItemPosition;
                                        break;
                                    }
                                }
                                if (findFirstVisibleItemPosition != findLastVisibleItemPosition) {
                                    findFirstVisibleItemPosition++;
                                } else {
                                    break;
                                }
                            }
                        }
                        index = foundIndex;
                    }
                    Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("notifyIndexChanged index=").append(index)));
                    // Reached only with a LinearLayoutManager; other layouts get no index beyond
                    // the threshold call.
                    impressionTracker.listener.onIndexChanged(index);
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstItemHeight;
        ImpressionTracker2 impressionTracker = this.tracker;
        // Measurement runs once: only while itemHeight is 0 or less and the scroll moves down; if
        // position 0 has no view, 0 is stored and the next downward scroll tries again.
        if (impressionTracker.itemHeight <= 0.0f && dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                firstItemHeight = 0;
            } else {
                View firstItem = layoutManager.findViewByPosition(0);
                firstItemHeight = firstItem != null ? firstItem.getHeight() : 0;
            }
            impressionTracker.itemHeight = (float) firstItemHeight;
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            int absoluteY = location[1];
            Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("recyclerView absoluteY=").append(absoluteY)));
            float top = (float) absoluteY;
            float itemHeight = impressionTracker.itemHeight;
            // Example with the list top at y 100, item height 200 and indexLineHeight 8: span 208,
            // half 104, so downRight 204, downLeft 308, upRight 308, upLeft 412.
            float itemSpan = impressionTracker.indexLineHeight + itemHeight;
            float halfSpan = itemSpan / 2;
            impressionTracker.downRightTrigger = halfSpan + top;
            impressionTracker.downLeftTrigger = impressionTracker.downRightTrigger + halfSpan;
            float downLeft = impressionTracker.downLeftTrigger;
            impressionTracker.upRightTrigger = top + itemSpan;
            impressionTracker.upLeftTrigger = downLeft + halfSpan;
            Logger26.debug("VideoPlayerScrollTrigger", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("DownRightTrigger=").append(impressionTracker.downRightTrigger).append(",DownLeftTrigger=").append(impressionTracker.downLeftTrigger).append(",UpRightTrigger=").append(impressionTracker.upRightTrigger).append(",UpLeftTrigger=").append(impressionTracker.upLeftTrigger)));
        }
        // Added on every call, whatever the direction, so scrollOffset is the net vertical
        // distance since this listener was created.
        this.scrollOffset += dy;
    }
}
