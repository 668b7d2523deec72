package app.ui;

import android.view.animation.Interpolator;

public final class QuinticOutInterpolator implements Interpolator {
    public static final QuinticOutInterpolator INSTANCE = new QuinticOutInterpolator();

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        // Computes (input-1)^5 + 1, which is 0 at input=0 and 1 at input=1. At input=0.5 it gives
        // 0.96875.
        float f2 = input - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
