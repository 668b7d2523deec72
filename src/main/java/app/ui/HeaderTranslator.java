/*
 * Holds a header view, the cubic Bézier interpolator its slides use, and the one running animator,
 * which ScrollToggleListener cancels before starting the next slide.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public final class HeaderTranslator {
    public final View view;
    public final Interpolator interpolator;
    public ValueAnimator animator;

    public HeaderTranslator(View view) {
        this.view = view;
        this.interpolator = CubicBezierInterpolators.create(0.48f, 0.04f, 0.52f, 0.96f);
    }
}
