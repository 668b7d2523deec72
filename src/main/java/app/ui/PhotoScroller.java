/*
 * Scroller with a quintic ease-out interpolator. startScroll ignores the requested duration and
 * picks one from the animation phase. Callers set phase, useCustomDuration and customDuration
 * before scrolling.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class PhotoScroller extends Scroller {
    public static final int DEFAULT_SCROLL_DURATION = DimenUtils3.round(DpConverter.dpToPx(75));
    public final QuinticEaseOutInterpolator interpolator;
    public AnimationPhase phase;
    public int customDuration;
    public boolean useCustomDuration;

    public final void resetInterpolator() {
        // Resets the counter on the interpolator instance that was handed to the superclass.
        this.interpolator.counter = 0;
    }

    // Fixed durations while animating in or out, otherwise the custom or the standard one.
    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        int i6;
        // E.g. a call asking for 250 ms while ANIMATING_IN still runs for 1200 ms. In IDLE with
        // useCustomDuration false, it runs for 600 ms.
        if (this.phase == AnimationPhase.ANIMATING_IN) {
            i6 = 1200;
        } else if (this.phase == AnimationPhase.ANIMATING_OUT) {
            i6 = 400;
        } else if (this.useCustomDuration) {
            i6 = this.customDuration;
        } else {
            i6 = 600;
        }
        super.startScroll(i, i2, i3, i4, i6);
    }

    public PhotoScroller(Context context) {
        QuinticEaseOutInterpolator quinticEaseOutInterpolator = new QuinticEaseOutInterpolator();
        super(context, quinticEaseOutInterpolator);
        this.interpolator = quinticEaseOutInterpolator;
        this.phase = AnimationPhase.IDLE;
        // The 650 value takes effect only after useCustomDuration is set to true.
        this.customDuration = 650;
    }
}
