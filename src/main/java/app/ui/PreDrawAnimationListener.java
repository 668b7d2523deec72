/*
 * Waits for a view's next draw pass and reads its measured height. It then either animates from
 * the stored height to that height through ComponentAnimationUtils.startAnimation or, when the two
 * match, just shows the view. It unregisters itself once a non-zero height is seen or after
 * repeated zero-height passes, and returns true so drawing continues.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicInteger;

public final class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable cancelCallback;
    public final boolean animated;
    public final View view;
    public final Runnable endCallback;
    public final AtomicInteger retryCount;
    public final String tag;
    public final Runnable startCallback;
    public final int height;
    public final ViewTreeObserver observer;
    public final Runnable repeatCallback;

    @Override
    public final boolean onPreDraw() {
        int measuredHeight = this.view.getMeasuredHeight();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startComponentAnimation v3, layoutHeight=").append(measuredHeight).append(", tag=").append(this.tag).append(", view=").append(this.view).append(", visible=").append(this.view.getVisibility() == 0));
        // With a dead observer the listener is removed from the view's current observer and the draw pass proceeds.
        if (!this.observer.isAlive()) {
            ViewUtils5.removeOnPreDrawListenerSafely(this.view.getViewTreeObserver(), this);
            return true;
        }
        // The listener stays registered while the height is 0, but only for a few passes:
        // zero-height calls see counts 0, 1 and 2 and keep it, and the fourth sees 3 and removes
        // it.
        if (measuredHeight != 0 || this.retryCount.getAndIncrement() >= 3) {
            ViewUtils5.removeOnPreDrawListenerSafely(this.observer, this);
        }
        // This runs on every pass that gets here, including zero-height ones; with height 120 and
        // measured 0 it animates from 120 to 0.
        if (measuredHeight != this.height) {
            ComponentAnimationUtils.startAnimation(this.view,
                    this.height,
                    measuredHeight,
                    this.animated,
                    this.startCallback,
                    this.endCallback,
                    this.cancelCallback,
                    this.repeatCallback);
        } else {
            ComponentAnimationUtils.resetView(this.view, false);
        }
        return true;
    }

    public PreDrawAnimationListener(View view, String str,
                                    ViewTreeObserver viewTreeObserver, int i,
                                    boolean z, Runnable runnable, Runnable runnable2,
                                    Runnable runnable3, Runnable runnable4) {
        this.view = view;
        this.tag = str;
        this.observer = viewTreeObserver;
        this.height = i;
        this.animated = z;
        this.startCallback = runnable;
        this.endCallback = runnable2;
        this.cancelCallback = runnable3;
        this.repeatCallback = runnable4;
        // Starts at zero for each new listener.
        this.retryCount = new AtomicInteger(0);
    }
}
