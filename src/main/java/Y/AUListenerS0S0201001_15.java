/*
 * Holds two unrelated animation steps. Case 0 advances a timeline range in a MultiEditController
 * from the animated fraction. Case 1 resizes and repositions the cover preview of an
 * FTCChooseCoverFragment, and its callback's cover frame, using both the fraction and the animated
 * value.
 */
package Y;

import X.CoverChooseCallback;
import X.MovementScore;
import X.MultiEditController;
import X.MultiEditTimelineManager;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment;

public class AUListenerS0S0201001_15 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public float f3;
    public int i2;
    public Object l0;
    public Object l1;

    public AUListenerS0S0201001_15(float f, int i, Object obj, Object obj2, int i2) {
        this.$t = i2;
        this.f3 = f;
        this.i2 = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                float animatedFraction = valueAnimator.getAnimatedFraction();
                MultiEditTimelineManager multiEditTimelineManager = ((MultiEditController) this.l0).timelineManager;
                if (multiEditTimelineManager != null) {
                    // Both range ends move together from the base stored in the MovementScore. f3
                    // = 200, base 50 and fraction 0.5 give 150 for each end and 45 for the first
                    // argument.
                    float dx = ((MovementScore) this.l1).element + this.f3 * animatedFraction;
                    multiEditTimelineManager.updateTimelineRange(90 * animatedFraction + 0, dx, dx, 0, this.i2);
                    return;
                }
                return;
            case 1:
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float f = this.f3 * floatValue;
                // With f = f3 * value, half of i2 - f is passed first. For example, i2 = 1080, f3
                // = 0.5 and value 800 give f = 400 and a first argument of 340.
                float f2 = ((float) this.i2) - f;
                // The container's measured height, scaled by the fraction, is the second argument
                // to both calls below.
                float measuredHeight = (float) ((FTCChooseCoverFragment) this.l0).getBottomContainer().getMeasuredHeight();
                ((CoverChooseCallback) this.l1).editorState.coverPreview.updateLayout((int) (f2 / 2.0f), (int) (measuredHeight * animatedFraction2), (int) f, (int) floatValue);
                ((CoverChooseCallback) this.l1).updateCoverFrame((int) (measuredHeight * animatedFraction2), (int) f, (int) floatValue);
                return;
            default:
                return;
        }
    }
}
