/*
 * Zero-argument action that starts the ValueAnimator it was built with and returns Unit, so it
 * fits where a Kotlin () -> Unit is expected; AnimatorDelayStartListener schedules it.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartAnimatorAction160 extends Lambda<Unit> implements Function0<Unit> {
    public final ValueAnimator animator;

    public StartAnimatorAction160(ValueAnimator valueAnimator) {
        super(0);
        this.animator = valueAnimator;
    }

    @Override
    public final Unit invoke() {
        this.animator.start();
        return Unit.INSTANCE;
    }
}
