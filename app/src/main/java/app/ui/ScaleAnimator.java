package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleAnimator {
    /**
     * Scales X and Y together from fromScale to toScale over durationMs milliseconds. The returned
     * animator has not been started.
     */
    public static ObjectAnimator createScaleAnimator(View view, float fromScale, float toScale, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{fromScale, toScale}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{fromScale, toScale}));
        animator.setDuration(durationMs);
        return animator;
    }
}
