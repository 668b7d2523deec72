/*
 * Turns RecyclerView scroll callbacks into throttled dispatchScroll calls on a SearchListAutoplay,
 * storing the latest delta and a running distance on that object. Two configuration checks choose
 * between paths. One dispatches at once on a large move when isAtEnd is true. One dispatches only
 * small moves. One drops the first scroll after each state change. lastScrollTime is shared by
 * both callbacks, so a dispatch from either delays the next one from the other.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedScrollListener extends ScrollListenerBase {
    public final SearchListAutoplay autoplay;
    /**
     * Set in the constructor and on every scroll-state change; some onScrolled paths consume it to
     * ignore one event.
     */
    public boolean skipNext;
    public long lastScrollTime;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Purely horizontal movement returns early, before the exposure flush.
        if (dy == 0) {
            return;
        }

        ExposureTracker4.flush();

        ScrollDirection dir = dy > 0 ? ScrollDirection.SCROLL_TO_BOTTOM : ScrollDirection.SCROLL_TO_TOP;
        SearchListAutoplay sa;

        if (IntConfigIsOne5207.isOn()) {
            boolean atEnd = autoplay.isAtEnd(recyclerView);
            sa = autoplay;
            sa.scrollOffset = dy;
            sa.scrollDistance += dy;

            // When isAtEnd is true, a move over 60 px skips the throttle and resets both counters
            // to 1.
            if (atEnd && Math.abs(dy) > 60) {
                sa = autoplay;
                sa.scrollDistance = 1;
                sa.scrollOffset = 1;
                autoplay.dispatchScroll(false, dir);
                return;
            }

            // Dispatch at most once every 50 ms.
            long now = System.currentTimeMillis();
            if (now - lastScrollTime > 50L) {
                lastScrollTime = now;
                autoplay.dispatchScroll(false, dir);
            }
            return;
        } else {
            sa = autoplay;
            sa.scrollOffset = dy;
            sa.scrollDistance += dy;

            // When the flag isn't 1, only moves of 30 px or less with skipNext clear can dispatch.
            // A larger move or a pending skip just clears skipNext.
            if (((Number) ScrollGateFlag.lazyFlag.getValue()).intValue() != 1) {
                if (!skipNext && Math.abs(dy) <= 30) {
                    long now = System.currentTimeMillis();
                    if (now - lastScrollTime > 50L) {
                        lastScrollTime = now;
                        autoplay.dispatchScroll(false, dir);
                        return;
                    }
                } else {
                    skipNext = false;
                }
                return;
            }

            // With the flag at 1, the first scroll after a state change is swallowed.
            if (skipNext) {
                skipNext = false;
                return;
            }

            boolean atEnd = autoplay.isAtEnd(recyclerView);
            if (atEnd && Math.abs(dy) > 60) {
                sa = autoplay;
                sa.scrollDistance = 1;
                sa.scrollOffset = 1;
                autoplay.dispatchScroll(false, dir);
                return;
            }
        }

        // Reached only on the flag-1 path. heavy is true once the accumulated distance exceeds 20
        // px either way, as after moves of 12 and 10.
        long now = System.currentTimeMillis();
        if (now - lastScrollTime > 50L) {
            lastScrollTime = now;
            boolean heavy = Math.abs(autoplay.scrollDistance) > 20;
            autoplay.dispatchScroll(heavy, dir);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Set for every state, not only idle, so the next onScrolled may be dropped.
        skipNext = true;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ItemSelector2 selector = autoplay.itemSelector;
            if (selector instanceof DefaultPlayableProvider) {
                DefaultPlayableProvider dpp = (DefaultPlayableProvider) selector;
                SelectionHandler handler = dpp.getSelectionHandler();
                if (handler instanceof SelectionController) {
                    SelectionController ctrl = (SelectionController) handler;
                    if (ctrl != null) {
                        ctrl.scrollEvent = new ScrollStateEvent(ScrollSettleState.STATE_IDLE, null);
                    }
                }
            }

            long now = System.currentTimeMillis();
            // Idle uses a 16 ms window instead of 50. Direction comes from the last stored dy,
            // where zero counts as toward the bottom.
            if (now - lastScrollTime > 16L) {
                lastScrollTime = now;
                ScrollDirection dir = autoplay.scrollOffset >= 0 ? ScrollDirection.SCROLL_TO_BOTTOM : ScrollDirection.SCROLL_TO_TOP;
                autoplay.dispatchScroll(false, dir);
            }
        }
    }

    public FeedScrollListener(SearchListAutoplay autoplay) {
        this.autoplay = autoplay;
        this.skipNext = true;
    }
}
