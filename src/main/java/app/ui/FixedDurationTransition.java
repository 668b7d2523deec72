/*
 * Both enter and exit delegate to SlideAnimations.createTransition with the same arguments plus
 * the stored duration, which may be null. It differs from the other transitions here, which pass
 * null unless they build their own animators.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class FixedDurationTransition implements AnimatorProvider2 {
    public final Long duration;

    public FixedDurationTransition(Long duration) {
        this.duration = duration;
    }

    @Override
    public android.animation.Animator createEnterAnimator(View view, View animatorListenerOwner) {
        return SlideAnimations.createTransition(view, animatorListenerOwner, this.duration);
    }

    @Override
    public android.animation.Animator createExitAnimator(View view, View animatorListenerOwner) {
        return SlideAnimations.createTransition(view, animatorListenerOwner, this.duration);
    }
}
