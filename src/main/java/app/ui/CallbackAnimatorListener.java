/*
 * Animator callback that runs an optional no-argument function when an animation ends; a null
 * function makes the end a no-op.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAnimatorListener extends AnimationCallback3 {
    public final Function0<Unit> onEnd;

    public CallbackAnimatorListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.onEnd != null) {
            this.onEnd.invoke();
        }
    }
}
