/*
 * Animator update listener that sets a view's height to each positive animated value. When the
 * card's panel type forces video style, it also moves the overlay's top margin and the video card
 * to offset minus that height.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimationListener3 implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public final SurveyCardView holder;

    public final int offset;

    public HeightAnimationListener3(View view, SurveyCardView holder, int offset) {
        this.view = view;
        this.holder = holder;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // Values of 0 or less leave every layout unchanged for that frame.
        if (intValue > 0) {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.height = intValue;
            this.view.requestLayout();
            if (SurveyDispatcher.isForceVideoStyle(this.holder.panelType)) {
                View view = this.holder.overlayView;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = this.offset - intValue;
                    ViewUtils5.setLayoutParams(view, layoutParams2);
                }
                VideoScaleCard videoScaleCard = this.holder.pageState;
                if (videoScaleCard != null) {
                    // Uses the same value as the margin, so the card and the overlay stay aligned.
                    videoScaleCard.translateTo(this.offset - intValue);
                }
            }
        }
    }
}
