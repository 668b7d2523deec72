/*
 * Animator update listener that sets a view's height to each positive animated value. For
 * force-video-style panels, it also places the overlay's top margin and the video card at
 * baseOffset minus offset minus that height.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class OffsetHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int baseOffset;

    public final View view;

    public final SurveyCardView holder;

    public final int offset;

    public OffsetHeightAnimationListener(View view, SurveyCardView holder, int baseOffset, int offset) {
        this.view = view;
        this.holder = holder;
        this.baseOffset = baseOffset;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // Values of 0 or less are ignored, so the last applied height stays.
        if (intValue > 0) {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.height = intValue;
            this.view.requestLayout();
            if (SurveyDispatcher.isForceVideoStyle(this.holder.panelType)) {
                View view = this.holder.overlayView;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = (this.baseOffset - this.offset) - intValue;
                    ViewUtils5.setLayoutParams(view, layoutParams2);
                }
                VideoScaleCard videoScaleCard = this.holder.pageState;
                if (videoScaleCard != null) {
                    // Uses the same value as the margin, so the card and the overlay stay aligned.
                    videoScaleCard.translateTo((this.baseOffset - this.offset) - intValue);
                }
            }
        }
    }
}
