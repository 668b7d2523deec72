/*
 * Runnable that scrolls a ScrollableTextView horizontally when its inner text is wider than the
 * view. startScroll first resets the scroll, then stops if the speed is zero or the text fits.
 * Otherwise it animates scrollX linearly to the end position, over a duration derived from
 * overflow width and speed and capped at maxDurationMs, and stores the animator on the view.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

public final class ScrollStartRunnable implements Runnable {
    public final ScrollableTextView scrollView;

    /**
     * Pixels per second, as the duration formula below multiplies overflow/speed by 1000 to get
     * milliseconds.
     */
    public final int scrollSpeed;

    public final long maxDurationMs;

    public final void startScroll() {
        this.scrollView.resetScroll();
        if (this.scrollSpeed == 0) {
            Logger26.log("ScrollTextView", "Scroll speed is 0");
            return;
        }
        if (this.scrollView.textView.getWidth() <= this.scrollView.getWidth()) {
            Logger26.log("ScrollTextView", "Text is smaller than width, no need to scroll");
            return;
        }
        ScrollableTextView scrollableTextView = this.scrollView;
        // Target scrollX is 0 for right-to-left text, else the overflow; e.g. 500 px of text in a
        // 300 px view scrolls to 200.
        int iWidth = scrollableTextView.rtl ? 0 : scrollableTextView.textView.getWidth() - this.scrollView.getWidth();
        // Float division then truncation to long: 200 px overflow at 100 px/s gives 2000 ms, at
        // 300 px/s gives 666 ms.
        long duration = (long) ((float) (this.scrollView.textView.getWidth() - this.scrollView.getWidth()) / this.scrollSpeed * 1000L);
        long cap = this.maxDurationMs;
        // The cap wins when smaller: a 1500 ms cap turns the 2000 ms example into 1500.
        long cappedDuration = duration > cap ? cap : duration;
        // A negative speed gives a negative duration, so no animator is started.
        if (cappedDuration > 0) {
            ScrollableTextView scrollableTextView2 = this.scrollView;
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollableTextView2, "scrollX", iWidth);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(cappedDuration);
            ViewUtils5.startAnimator(animator);
            scrollableTextView2.scrollAnimator = animator;
        }
    }

    public ScrollStartRunnable(ScrollableTextView scrollableTextView, int scrollTo, long maxDuration) {
        this.scrollView = scrollableTextView;
        this.scrollSpeed = scrollTo;
        this.maxDurationMs = maxDuration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ScrollTextView@32c.startScroll$1");
        try {
            startScroll();
        } catch (Throwable throwable) {
            // Handled throwables are swallowed so the trace end marker still runs; others
            // propagate.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ScrollTextView@32c.startScroll$1");
    }
}
