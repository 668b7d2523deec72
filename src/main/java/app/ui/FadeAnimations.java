/*
 * Factory for 130 ms alpha animators that fade a view out or in on the same cubic-bezier curve.
 * Each makes the view visible first and returns the animator unstarted, or null for a null view.
 */
package app.ui;

import Y.AUListenerS248S0100000_13;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimations {
    public static final int DEFAULT_STATE = 0;

    public static Animator fadeOut(View view) {
        if (view == null) {
            return null;
        }
        // Visible even for fade-out, otherwise a hidden view would fade without being seen.
        LiveUtilsKt.setVisible(view);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat.setDuration(130L);
        valueAnimatorOfFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.2f, 0.0f, 0.36f, 1.0f));
        valueAnimatorOfFloat.addUpdateListener(new AUListenerS248S0100000_13(view, 16));
        return valueAnimatorOfFloat;
    }

    public static Animator fadeIn(View view) {
        if (view == null) {
            return null;
        }
        // Made visible before the first frame so the fade from 0 can show.
        LiveUtilsKt.setVisible(view);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(130L);
        valueAnimatorOfFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.2f, 0.0f, 0.36f, 1.0f));
        valueAnimatorOfFloat.addUpdateListener(new AUListenerS248S0100000_13(view, 17));
        return valueAnimatorOfFloat;
    }
}
