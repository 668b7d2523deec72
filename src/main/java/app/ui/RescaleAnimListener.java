/*
 * Cleans up after a rescale animation on a RectOverlayView2. On end, it removes its animator from
 * the view's animator collection, applies visibility 0 to the view's current draggable view if
 * there is one, and then runs the end action. The other callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

public final class RescaleAnimListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public final Function0 onEnd;
    public final RectOverlayView2 view;

    public RescaleAnimListener(RectOverlayView2 ec, ValueAnimator valueAnimator, RescaleEndAction pg) {
        this.view = ec;
        this.animator = valueAnimator;
        this.onEnd = pg;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Removes the animator captured at construction, not the callback's parameter.
        this.view.animators.remove(this.animator);
        DraggableView draggableView = this.view.currentView;
        if (draggableView != null) {
            ViewVisibility4.setVisibility(0, draggableView);
        }
        // onEnd runs last, after the animator is removed and visibility is applied.
        this.onEnd.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
