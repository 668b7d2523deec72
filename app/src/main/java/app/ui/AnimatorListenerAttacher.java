/*
 * Adapts an animator to a one-argument Kotlin function. When the function is invoked with an
 * Animator.AnimatorListener, it registers that listener on the held animator, so AnimatorWrapper
 * can hand out listener registration without exposing the animator itself.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnimatorListenerAttacher extends Lambda implements Function1 {
    public final Animator animator;

    public AnimatorListenerAttacher(Animator animator) {
        super(1);
        this.animator = animator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast directly, so anything other than an AnimatorListener throws
        // ClassCastException.
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) obj;
        Animator animator = this.animator;
        // A null animator turns the call into a no-op that still returns Unit.
        if (animator != null) {
            animator.addListener(animatorListener);
        }
        return Unit.INSTANCE;
    }
}
