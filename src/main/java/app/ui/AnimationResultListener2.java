/*
 * Reports an animator set's outcome to a success callback, passing true when the set ends and
 * false when it is cancelled. In both cases it then strips every listener from that set.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class AnimationResultListener2 extends AnimationListenerBase {
    public final CoverSuccessListener<Boolean> callback;
    public final AnimatorSet animatorSet;

    public AnimationResultListener2(CoverSingleEmitter callback, AnimatorSet animatorSet) {
        this.callback = callback;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        callback.onSuccess(false);
        // Clearing the listeners after reporting means this set won't call back into this listener
        // again.
        animatorSet.removeAllListeners();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onSuccess(true);
        animatorSet.removeAllListeners();
    }
}
