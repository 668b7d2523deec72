/*
 * Hides a CountDownView when an animation ends, but only if the view's hideAfterAnimation flag is
 * set at that moment. Start and repeat events do nothing.
 */
package app.ui;

import android.view.animation.Animation;

public final class HideAfterAnimationListener implements Animation.AnimationListener {

    public final /* synthetic */ CountDownView view;

    public HideAfterAnimationListener(CountDownView countDownView) {
        this.view = countDownView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (this.view.hideAfterAnimation) {
            CountDownView countDownView = this.view;
            // The old visibility is read before setVisibility(8), which is View.GONE, so
            // AttachInfoRecomputeHelper receives both the previous and the new value.
            int visibility = countDownView.getVisibility();
            countDownView.setVisibility(8);
            AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 8, countDownView);
        }
    }
}
