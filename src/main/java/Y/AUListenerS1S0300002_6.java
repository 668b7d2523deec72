/*
 * Animates how two LinearLayout weights share a multi-guest operation cell while fading the cell's
 * follow button. On each frame it reads the animated float and sets the button's alpha from where
 * the value sits between 1 and threshold. It then writes the value into one layout params and its
 * complement, 1 + extraWeight minus the value, into the other, applying each through ViewUtils5.
 * Types 0 and 1 mirror each other: they swap which params receive the value and invert the alpha.
 */
package Y;

import X.ViewUtils5;
import X.LoadingIconButton;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell;

public class AUListenerS1S0300002_6 implements ValueAnimator.AnimatorUpdateListener {
    public float threshold;
    public Object cell;
    public Object firstParams;
    public float extraWeight;
    public Object secondParams;
    /**
     * 0 or 1 picks the direction; any other value makes updates do nothing.
     */
    public final int type;

    public AUListenerS1S0300002_6(float threshold, float extraWeight, LinearLayout.LayoutParams layoutParams, LinearLayout.LayoutParams layoutParams2, MultiGuestOperationCell multiGuestOperationCell, int type) {
        this.type = type;
        // Both branches store identical values; only the update behaviour depends on type.
        if (type != 0) {
            this.threshold = threshold;
            this.cell = multiGuestOperationCell;
            this.firstParams = layoutParams;
            this.extraWeight = extraWeight;
            this.secondParams = layoutParams2;
            return;
        }
        this.threshold = threshold;
        this.cell = multiGuestOperationCell;
        this.firstParams = layoutParams;
        this.secondParams = layoutParams2;
        this.extraWeight = extraWeight;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue;
        switch (this.type) {
            case 0:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float threshold = this.threshold;
                // At or below threshold the alpha is (threshold - v) / (threshold - 1), which is 1
                // at v = 1 and 0 at v = threshold; for example, threshold 2 and v 1.25 give 0.75.
                // Above threshold the button stays fully opaque. A threshold of exactly 1 makes
                // the denominator zero.
                if (floatValue <= threshold) {
                    ViewUtils5.setAlpha(((MultiGuestOperationCell) this.cell).getFollowButton(), (threshold - floatValue) / (threshold - 1.0f));
                } else {
                    ViewUtils5.setAlpha(((MultiGuestOperationCell) this.cell).getFollowButton(), 1.0f);
                }
                ((LinearLayout.LayoutParams) this.firstParams).weight = floatValue;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.firstParams;
                LoadingIconButton loadingIconButton = ((MultiGuestOperationCell) this.cell).followButton;
                // Reads the followButton field directly and skips this layout update while it is
                // null; the second params are applied through getFollowButton instead.
                if (loadingIconButton != null) {
                    ViewUtils5.setLayoutParams(loadingIconButton, layoutParams);
                }
                ((LinearLayout.LayoutParams) this.secondParams).weight = (1.0f + this.extraWeight) - floatValue;
                LoadingIconButton followButton2 = ((MultiGuestOperationCell) this.cell).getFollowButton();
                ViewUtils5.setLayoutParams(followButton2, (LinearLayout.LayoutParams) this.secondParams);
                return;
            case 1:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float threshold2 = this.threshold;
                // Inverted fade: 1 minus the type 0 alpha. With threshold 2 and v 1.25 the alpha
                // is 0.25, rising to 1 as v reaches threshold.
                if (floatValue <= threshold2) {
                    ViewUtils5.setAlpha(((MultiGuestOperationCell) this.cell).getFollowButton(), 1 - ((threshold2 - floatValue) / (threshold2 - 1.0f)));
                } else {
                    ViewUtils5.setAlpha(((MultiGuestOperationCell) this.cell).getFollowButton(), 1.0f);
                }
                ((LinearLayout.LayoutParams) this.firstParams).weight = (1.0f + this.extraWeight) - floatValue;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.firstParams;
                LoadingIconButton loadingIconButton2 = ((MultiGuestOperationCell) this.cell).followButton;
                if (loadingIconButton2 != null) {
                    ViewUtils5.setLayoutParams(loadingIconButton2, layoutParams2);
                }
                ((LinearLayout.LayoutParams) this.secondParams).weight = floatValue;
                LoadingIconButton followButton4 = ((MultiGuestOperationCell) this.cell).getFollowButton();
                ViewUtils5.setLayoutParams(followButton4, (LinearLayout.LayoutParams) this.secondParams);
                return;
            // Unknown type: nothing changes.
            default:
                return;
        }
    }
}
