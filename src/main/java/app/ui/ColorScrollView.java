/*
 * Horizontal scroller holding the color row, with over-scroll effects turned off. Its scroll
 * listener is a ScrollChangeForwarder, which calls the owning picker's notifyVisibleColors on each
 * scroll. scrollToColor animates the row so that a chosen circle ends up centered.
 */
package app.ui;

import Y.ARunnableS74S0200000_8;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.HorizontalScrollView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Objects;

/** Horizontal scroller that holds the color circles. */
public final class ColorScrollView extends HorizontalScrollView {
    public ColorScrollView(Context context) {
        super(context, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setupScrollListenerWithApiCheck(final ScrollCallback3 callback) {
        Objects.requireNonNull(callback);
        setOnScrollChangeListener(new ScrollChangeForwarder(callback));
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /** Animated scroll to the given view so it is centered horizontally. */
    public final void scrollToColor(ColorCircleView targetCircle) {
        // Zero width means the view is not laid out yet, so it posts a delayed task with the
        // target and returns.
        if (getWidth() == 0) {
            HandlerHook.viewPostDelay(this,
                    new ARunnableS74S0200000_8(this, targetCircle, 58), 100L);
            return;
        }
        // A circle with left 200 and right 272 in a view 400 wide gives 236 - 200 = 36.
        int targetScrollX = (targetCircle.getLeft() + targetCircle.getRight()) / 2 - getWidth() / 2;
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", targetScrollX);
        animator.setDuration(100);
        ViewUtils5.startAnimator(animator);
    }
}
