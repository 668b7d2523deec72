/*
 * Fades out the survey's content view when asked. It slides the view up to transparency only once,
 * guarded by the owner's hasRestored flag, and hands the view and owner to an end-action runnable;
 * the incoming event is not read.
 */
package app.ui;

import Y.ARunnableS93S0200000_27;

import android.view.View;

public final class DismissAnimationCallback implements GiftEventListener2 {
    public final FeedBackgroundSurveyView owner;

    public DismissAnimationCallback(FeedBackgroundSurveyView feedBackgroundSurveyView) {
        this.owner = feedBackgroundSurveyView;
    }

    @Override // app.ui.GiftEventListener2
    public final void animateOut(Js2NativeEvent gft2NativeEvent) {
        VideoScaleCard videoScaleCard;
        View view;
        FeedBackgroundSurveyView feedBackgroundSurveyView = this.owner;
        if ((videoScaleCard = feedBackgroundSurveyView.surveyTouchHandler) != null && (view = videoScaleCard.contentView) != null && !feedBackgroundSurveyView.hasRestored) {
            feedBackgroundSurveyView.hasRestored = true;
            // The offset is 10 dp rounded to pixels and negated, moving the view upward over 150
            // ms.
            view.animate().translationYBy(-(float) DimensionUtils2.roundToInt(DpConverter2.dpToPx(10))).alpha(0.0f).setDuration(150L).withEndAction(new ARunnableS93S0200000_27(view, feedBackgroundSurveyView, 53)).start();
            // isFadedOut is set as soon as the animation starts, not when it ends.
            feedBackgroundSurveyView.isFadedOut = true;
        }
    }
}
