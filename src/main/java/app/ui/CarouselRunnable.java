/*
 * Self-rescheduling carousel tick: it advances the shared CarouselUtils pager one item with smooth
 * scrolling, then reposts itself through CarouselUtils.postHandler with intervalMs, so it loops
 * until that handler's callbacks are removed.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class CarouselRunnable implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("CarouselUtils@960e.initCarousel$1$1");
        try {
            ViewPager pager = CarouselUtils.carouselPager;
            if (pager != null) {
                pager.setCurrentItem(++CarouselUtils.currentPosition, true);
            }
            // The repost happens even when the pager is null, so the loop keeps running without a
            // pager.
            ViewUtils5.postDelayed(CarouselUtils.intervalMs, CarouselUtils.postHandler, this);
        } catch (Throwable exception) {
            if (!ExceptionFilter.isIgnorable(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("CarouselUtils@960e.initCarousel$1$1");
    }
}
