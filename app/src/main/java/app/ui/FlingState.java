/*
 * Pairs the OverScroller and the ValueAnimator of one horizontal fling; the scroller decelerates
 * along the quintic ease-out curve.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.OverScroller;

public final class FlingState {
    public ValueAnimator animator;
    public final OverScroller scroller;

    public FlingState(Context context) {
        this.scroller = new OverScroller(context, QuinticOutInterpolator.INSTANCE);
    }
}
