/*
 * Builds and starts alpha fades for a view between two stored levels. fadeIn runs from start to
 * end over 300 ms and fadeOut from end to start over 220 ms, both on the same curve, and each
 * attaches a listener that calls the given callback when the animator ends.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlphaAnimators {
    public final float startAlpha;
    public final float endAlpha;

    public AlphaAnimators() {
        this(0.0F, 1.0F);
    }

    public AlphaAnimators(float f, float f2) {
        this.startAlpha = f;
        this.endAlpha = f2;
    }

    public final ValueAnimator fadeIn(View view, Function0<Unit> function0) {
        // ObjectAnimator capitalizes the property name to find setAlpha, so "Alpha" resolves to
        // it; with the default levels this fades from 0 to 1.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Alpha", new float[]{startAlpha, endAlpha});
        animator.setDuration(300L);
        animator.setInterpolator(new PathInterpolator(0.44F, 0.05F, 0.55F, 0.95F));
        animator.addListener(new FadeInEndListener(function0));
        ViewUtils5.start(animator);
        // The caller gets the running animator and can cancel it; Android still calls
        // onAnimationEnd after a cancel, so the callback runs then too.
        return animator;
    }

    public final ValueAnimator fadeOut(View view, Function0<Unit> function0) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Alpha", new float[]{endAlpha, startAlpha});
        animator.setDuration(220L);
        animator.setInterpolator(new PathInterpolator(0.44F, 0.05F, 0.55F, 0.95F));
        animator.addListener(new FadeOutEndListener(function0));
        ViewUtils5.start(animator);
        return animator;
    }
}
