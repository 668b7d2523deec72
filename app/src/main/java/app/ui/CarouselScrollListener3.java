/*
 * Pauses and resumes the shared image-loading controller as a RecyclerView scrolls. onScrolled
 * pauses on fast drags and while the list settles, and resumes on slow drags. A drag is fast when
 * that callback's vertical offset is at or above the threshold. onScrollStateChanged resumes
 * loading when scrolling goes idle, if the controller is still paused.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselScrollListener3 extends RecyclerView.OnScrollListener {
    /**
     * Smallest absolute vertical offset for one onScrolled callback, in pixels, that counts as a
     * fast drag.
     */
    public final int scrollThreshold;

    public CarouselScrollListener3(int threshold) {
        this.scrollThreshold = threshold;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Image loading resumes once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && DraweeControllerFactory.getInstance().isPaused()) {
            DraweeControllerFactory.getInstance().resume();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only vertical movement is measured; dx is ignored.
        int abs = Math.abs(dy);
        // While dragging with threshold 20, a dy of -25 pauses loading and 10 resumes it. Settling
        // always pauses.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && abs < this.scrollThreshold) {
            DraweeControllerFactory.getInstance().resume();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && abs >= this.scrollThreshold) {
            DraweeControllerFactory.getInstance().pause();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            DraweeControllerFactory.getInstance().pause();
        }
    }
}
