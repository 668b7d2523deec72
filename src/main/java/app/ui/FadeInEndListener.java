/*
 * Animator listener that calls its stored callback from onAnimationEnd. AlphaAnimators.fadeIn
 * attaches it, and Android also calls onAnimationEnd after cancel().
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FadeInEndListener extends AnimationEndAdapter {
    public final Function0<Unit> onEnd;

    public FadeInEndListener(Function0<Unit> function0) {
        this.onEnd = function0;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onEnd.invoke();
    }
}
