/*
 * Expands a view with a value animation. startExpandAnimation measures the view at full screen
 * width with unbounded height. If that height is positive, it runs a 0-to-1 animation lasting 200
 * ms after a 600 ms delay, with ExpandUpdateListener given this object. A zero height instead
 * makes the view visible immediately.
 */
package app.ui;

import lambdas.ExpandUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandAnimator {
    public final Function0<Unit> onEnd;
    public final View view;
    public final long durationMs;
    public int measuredHeight;
    public final long startDelayMs;

    public ExpandAnimator(View view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
        this.durationMs = 200L;
        this.startDelayMs = 600L;
    }

    public ExpandAnimator() {
        throw null;
    }

    public final void startExpandAnimation() {
        this.view.measure(
                View.MeasureSpec.makeMeasureSpec(DisplayUtils3.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        // Kept in a field, since the update listener is handed this instance rather than the
        // height.
        this.measuredHeight = this.view.getMeasuredHeight();
        if (this.measuredHeight > 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(this.durationMs);
            animator.setStartDelay(this.startDelayMs);
            animator.setInterpolator(new AccelerateBezierInterpolator());
            animator.addUpdateListener(new ExpandUpdateListener(this, 169));
            animator.start();
        } else {
            LiveUtilsKt.setVisible(this.view);
        }
    }
}
