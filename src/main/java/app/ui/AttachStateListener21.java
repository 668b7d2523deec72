/*
 * Ties a MynaView's animations to window attachment. Attaching starts its animation, and detaching
 * cancels all of its animators, but only when an animation name is set.
 */
package app.ui;

import android.view.View;

public final class AttachStateListener21 implements View.OnAttachStateChangeListener {
    public final MynaView viewManager;

    public AttachStateListener21(MynaView viewManager) {
        this.viewManager = viewManager;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        viewManager.startAnimation();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (this.viewManager.animationName != null) {
            this.viewManager.getAnimator().cancelAll(true);
        }
    }
}
