/*
 * Default-value supplier for LoadingView8's animator property: it sets the static pulseAnimator to
 * run from the view's placeholder colour to its pulsing colour and returns that same shared
 * instance.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

public final class AnimatorInitializer extends LambdaBase implements Function0 {
    public final LoadingView8 $view;

    public AnimatorInitializer(LoadingView8 view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        ValueAnimator animator = LoadingView8.pulseAnimator;
        animator.setIntValues(this.$view.getPlaceholderColor(), this.$view.getPulsingColor());
        // ArgbEvaluator blends the two ints channel by channel as ARGB colours rather than as
        // plain integers.
        animator.setEvaluator(new ArgbEvaluator());
        return animator;
    }
}
