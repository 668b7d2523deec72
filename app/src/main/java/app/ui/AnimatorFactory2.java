package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class AnimatorFactory2 {
    /**
     * Duration is always 250 ms; j only sets the start delay in milliseconds.
     */
    public static ValueAnimator createAnimator(float f, float f2, long j) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{f, f2});
        ofFloat.setDuration(250L);
        ofFloat.setStartDelay(j);
        ofFloat.setInterpolator(new LinearInterpolator());
        return ofFloat;
    }
}
