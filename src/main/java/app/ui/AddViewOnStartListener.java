/*
 * Animator listener that adds a SparkContainerView2 to a SingleChildFrameLayout as the animation
 * starts; the cancel, end and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class AddViewOnStartListener implements Animator.AnimatorListener {
    public final SingleChildFrameLayout container;
    public final View view;

    /**
     * The constructor takes a SparkContainerView2 but stores it as a plain View, since only
     * addView needs it.
     */
    public AddViewOnStartListener(SingleChildFrameLayout singleChildFrameLayout, SparkContainerView2 sparkContainerView) {
        this.container = singleChildFrameLayout;
        this.view = sparkContainerView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Adding on start rather than on end makes the view a child before the first animated
        // frame is drawn.
        this.container.addView(this.view);
    }
}
