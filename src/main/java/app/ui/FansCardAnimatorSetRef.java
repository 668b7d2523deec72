/*
 * Acts as a zero-argument function bound to a FansClubAnimHolder: it detaches listeners from the
 * holder's playPointsIncrease animator, then installs a fresh AnimatorSet and returns it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;

public final class FansCardAnimatorSetRef extends FunctionReferenceBase implements Function0 {
    public FansCardAnimatorSetRef(Object obj) {
        super(0, obj, FansClubAnimHolder.class, "buildFansAnimatorSet", "buildFansAnimatorSet()Landroid/animation/AnimatorSet;", 0);
    }

    @Override
    public final Object invoke() {
        FansClubAnimHolder holder = (FansClubAnimHolder) this.receiver;
        Animator animator = holder.playPointsIncrease;
        if (animator != null) {
            // Stripping listeners stops the replaced animator's callbacks from firing; the old
            // animator itself is left running.
            animator.removeAllListeners();
        }
        AnimatorSet newSet = new AnimatorSet();
        holder.playPointsIncrease = newSet;
        return newSet;
    }
}
