/*
 * Drives the start and end of a height collapse for CollapseAnimationHelper. At start it notifies
 * the helper's listeners. At end it restores the view's layout height, resets alpha to 1, hides
 * the view and notifies the listeners again.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final CollapseAnimationHelper helper;
    public final int targetHeight;
    public final View targetView;

    public CollapseAnimatorListener(CollapseAnimationHelper collapseAnimationHelper, int i, View view) {
        this.helper = collapseAnimationHelper;
        this.targetHeight = i;
        this.targetView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A captured height of 0 is not written back.
        if (this.targetHeight > 0) {
            this.targetView.getLayoutParams().height = this.targetHeight;
        }
        ViewUtils.setViewAlpha(this.targetView, 1.0f);
        // 8 matches View.GONE, so the view leaves the layout after its height and alpha have been
        // restored.
        ViewUtils.setVisibility(8, this.targetView);
        for (CollapseListener collapseListener : this.helper.listeners) {
            collapseListener.onCollapseEnd();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        for (CollapseListener collapseListener : this.helper.listeners) {
            collapseListener.onCollapseStart();
        }
    }
}
