/*
 * Resolves an emitter with Unit when the icon view's property animation ends or is cancelled. In
 * both cases it first clears the listener on the icon view's animator.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;

public final class IconFadeOutListener extends AnimationListenerBase {
    public final ResolveEmitter<Unit> $it;
    public final FlyingPathController this_run;

    public IconFadeOutListener(FlyingPathController flyingPathController, DownloadEmitter downloadEmitter) {
        this.this_run = flyingPathController;
        this.$it = downloadEmitter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.this_run.log("createIconChangeAnimation fade out onAnimationEnd");
        View view = this.this_run.iconView;
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                // View.animate() returns the same ViewPropertyAnimator each time, and the listener
                // stays set on it, so clearing it stops this listener from firing on later icon
                // animations.
                animate.setListener(null);
            }
        }
        this.$it.onSuccess(Unit.INSTANCE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.this_run.log("createIconChangeAnimation fade out onAnimationCancel");
        View view = this.this_run.iconView;
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                animate.setListener(null);
            }
        }
        // Here a cancel is also a success, unlike in IconFadeListener, where a cancel is an error.
        this.$it.onSuccess(Unit.INSTANCE);
    }
}
