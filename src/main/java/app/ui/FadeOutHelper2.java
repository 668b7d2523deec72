/*
 * Hides a scroll hint view. A view with no parent is made transparent and gone at once, while an
 * attached one fades out over 100 ms on a linear curve and then runs an end action.
 */
package app.ui;

import app.lambda.FadeOutEndAction;

import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

public final class FadeOutHelper2 {

    public static void fadeOut(ScrollHintView scrollHintView) {
        if (scrollHintView == null) {
            return;
        }
        // Cancelling first stops any earlier fade before the new state is applied.
        scrollHintView.animate().cancel();
        if (scrollHintView.getParent() == null) {
            ViewAttachTracker.track(scrollHintView);
            scrollHintView.setAlpha(0.0f);
            ViewUtils5.setVisibility(scrollHintView, 8);
            return;
        }
        ViewPropertyAnimator alphaAnimator = scrollHintView.animate().alpha(0.0f).setDuration(100L).setInterpolator(new LinearInterpolator());
        alphaAnimator.withEndAction(new FadeOutEndAction(scrollHintView, 185));
        alphaAnimator.start();
    }
}
