/*
 * Acts as a zero-argument function bound to a FansClubEntranceWidget: it detaches listeners from
 * the widget's current entrance animator, then installs a fresh AnimatorSet and returns it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;

public final class FansBadgeAnimatorSetRef extends FunctionReferenceBase implements Function0 {
    public FansBadgeAnimatorSetRef(Object obj) {
        super(0, obj, FansClubEntranceWidget.class, "buildFansAnimatorSet", "buildFansAnimatorSet()Landroid/animation/AnimatorSet;", 0);
    }

    @Override
    public final Object invoke() {
        FansClubEntranceWidget widget = (FansClubEntranceWidget) this.receiver;
        Animator animator = widget.entranceAnimator;
        if (animator != null) {
            // Stripping listeners stops the replaced animator's callbacks from reaching the
            // widget; the old animator is not cancelled here.
            animator.removeAllListeners();
        }
        AnimatorSet newSet = new AnimatorSet();
        widget.entranceAnimator = newSet;
        return newSet;
    }
}
