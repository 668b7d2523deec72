/*
 * Per-frame listener for a CoHostOperationCell's invite button. The animated float becomes the
 * button's LinearLayout weight. At or below fadeThreshold the alpha is computed from the value;
 * above it, the alpha stays at 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;

public final class CoHostFadeWeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout.LayoutParams layoutParams;
    public final float fadeThreshold;
    public final CoHostOperationCell cell;

    public CoHostFadeWeightAnimatorListener(float f, CoHostOperationCell coHostOperationCell, LinearLayout.LayoutParams layoutParams) {
        this.fadeThreshold = f;
        this.cell = coHostOperationCell;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (floatValue <= this.fadeThreshold) {
            // Alpha is 1 - (t - v)/(t - 1). When the value equals the threshold this gives exactly
            // 1, matching the branch above it.
            ViewUtils5.setViewAlpha(this.cell.getInviteButton(), 1 - ((this.fadeThreshold - floatValue) / (this.fadeThreshold - 1.0f)));
        } else {
            ViewUtils5.setViewAlpha(this.cell.getInviteButton(), 1.0f);
        }
        // The same params object passed in is mutated and reapplied on every frame, so its weight
        // always reflects the latest value.
        this.layoutParams.weight = floatValue;
        ViewUtils5.applyLayoutParams(this.cell.getInviteButton(), this.layoutParams);
    }
}
