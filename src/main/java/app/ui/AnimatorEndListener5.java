/*
 * Animator listener that runs at the end of an animation: it hides the container unless
 * keepVisible is set, then invokes the callback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anim listener which does not hide the view when [keepVisible]
 */
public final class AnimatorEndListener5 extends AnimatorListenerAdapter {

    public final boolean keepVisible;

    public final ViewGroup container;

    public final Function0<Unit> callback;

    public AnimatorEndListener5(boolean keepVisible, ViewGroup container, Function0<Unit> callback) {
        this.keepVisible = keepVisible;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!keepVisible) {
            ViewVisibilityUtils4.hideView(container);
        }
        // Runs after the optional hide, so when keepVisible is false the callback sees the
        // container already hidden.
        callback.invoke();
    }
}
