/*
 * Visibility transition that slides an appearing view up into place and gives disappearing views
 * no animation, since returning a null animator means none runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

public final class SlideUpTransition extends Visibility {
    @Override
    public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // Animates translationY from DensityUtils9.dp(20.0) down to 0 over 200 ms at constant
        // speed, so the view ends at its rest position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{DensityUtils9.dp(20.0), 0f});
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    @Override
    public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }
}
