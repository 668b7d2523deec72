/*
 * Wraps a ValueAnimator in a no-argument Kotlin function so that it can be handed to a delayed
 * runner. Invoking the function starts the animator and returns Unit.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimatorStarter extends Lambda implements Function0 {
    public final ValueAnimator $animator;

    public AnimatorStarter(ValueAnimator valueAnimator) {
        super(0);
        this.$animator = valueAnimator;
    }

    @Override
    public final Object invoke() {
        this.$animator.start();
        return Unit.INSTANCE;
    }
}
