package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselScrollListener3 extends RecyclerView.OnScrollListener {
    public final int scrollThreshold;

    /**
     * The threshold is compared with the absolute vertical delta, in pixels, of each scroll
     * callback.
     */
    public CarouselScrollListener3(int i) {
        this.scrollThreshold = i;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is SCROLL_STATE_IDLE, so image loading resumes once scrolling stops.
        if (i == 0 && DraweeControllerFactory.getInstance().isPaused()) {
            DraweeControllerFactory.getInstance().resume();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int abs = Math.abs(i2);
        // While dragging (state 1) with threshold 20, a dy of -25 pauses loading and 10 resumes
        // it. Settling (state 2) always pauses.
        if (recyclerView.getScrollState() == 1 && abs < this.scrollThreshold) {
            DraweeControllerFactory.getInstance().resume();
        } else if (recyclerView.getScrollState() == 1 && abs >= this.scrollThreshold) {
            DraweeControllerFactory.getInstance().pause();
        } else if (recyclerView.getScrollState() == 2) {
            DraweeControllerFactory.getInstance().pause();
        }
    }
}
