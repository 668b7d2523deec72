/*
 * Animator listener that runs a no-argument Kotlin callback when an animation starts, while end,
 * cancel and repeat keep the adapter's empty defaults.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartCallbackListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;

    public StartCallbackListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Fires every time the animator starts, so a restarted animation invokes the callback
        // again.
        this.callback.invoke();
    }
}
