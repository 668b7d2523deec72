/*
 * Per-frame listener for the invite button that runs opposite to the animated value. The weight is
 * 1 + weightOffset - value. At or below fadeThreshold the alpha comes from the distance to the
 * threshold; above it, the alpha is 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;

public final class CoHostWeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float weightOffset;
    public final CoHostOperationCell cell;
    public final LinearLayout.LayoutParams layoutParams;
    public final float fadeThreshold;

    public CoHostWeightAnimatorListener(float f, CoHostOperationCell coHostOperationCell, LinearLayout.LayoutParams layoutParams, float f2) {
        this.fadeThreshold = f;
        this.cell = coHostOperationCell;
        this.layoutParams = layoutParams;
        this.weightOffset = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (floatValue <= this.fadeThreshold) {
            // Alpha is (t - v)/(t - 1). For example, with t 0.5 and v 0.5 it is 0, while any value
            // above t shows the button at alpha 1.
            ViewUtils5.setViewAlpha(this.cell.getInviteButton(), (this.fadeThreshold - floatValue) / (this.fadeThreshold - 1.0f));
        } else {
            ViewUtils5.setViewAlpha(this.cell.getInviteButton(), 1.0f);
        }
        // For example, with weightOffset 0.2 and value 0.3 the weight is 0.9; as the value rises,
        // the button's share of the row shrinks.
        this.layoutParams.weight = (1.0f + this.weightOffset) - floatValue;
        ViewUtils5.applyLayoutParams(this.cell.getInviteButton(), this.layoutParams);
    }
}
