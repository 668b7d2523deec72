/*
 * Watches the fast scroller's fade animator and, when a run ends normally, sets the scroller's
 * animation state from the final fade value.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelTrackingListener extends AnimatorListenerAdapter {
    public boolean canceled;
    public final RecyclerFastScroller scroller;

    public CancelTrackingListener(RecyclerFastScroller fastScroller) {
        this.scroller = fastScroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so the flag absorbs that one end
        // call and resets itself for the next run.
        if (this.canceled) {
            this.canceled = false;
            return;
        }
        // A final value of 0 maps to state 0 plus scroll state 0; any other value maps to state 2
        // plus a redraw of the list.
        int fadeValue = ((Float) this.scroller.fadeAnimator.getAnimatedValue()).floatValue() == 0.0f ? 0 : 2;
        this.scroller.animationState = fadeValue;
        if (fadeValue == 0) {
            this.scroller.setScrollState(0);
        } else {
            this.scroller.recyclerView.invalidate();
        }
    }
}
