/*
 * Runs one of five per-frame view updates from a ValueAnimator, picked by the selector $t fixed at
 * construction, with l0 as the target object and i1 as an extra integer. Case 0 forwards the
 * animated float to an indicator. Cases 1 and 4 ease a top or left margin along a cubic curve.
 * Cases 2 and 3 turn the animated integer into a description height and relayout. Each case casts
 * l0 to its own type, so the object passed in must match the selector or the first frame throws
 * ClassCastException.
 */
package Y;

import X.PhotoAutoScrollController;
import X.PullDownLayout;
import X.SideSlideLayout;
import X.VideoDescView;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;

public class AUListenerS79S0101000_11 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public int i1;

    /**
     * Leaves i1 at its default of 0, so case 0 then reports slide progress with 0 as its second
     * argument.
     */
    public AUListenerS79S0101000_11(PhotoAutoScrollController controller, int i) {
        this.$t = i;
        this.l0 = controller;
    }

    public AUListenerS79S0101000_11(Object obj, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i;
        int classId = this.$t;
        if (classId == 0) {
            // The provider is fetched again on every frame, and the update is skipped when it
            // returns null.
            ISlideIndicatorAbility provider = ((PhotoAutoScrollController) this.l0).indicatorProvider.invoke();
            if (provider != null) {
                provider.onSlideProgress(((Float) animator.getAnimatedValue()).floatValue(), this.i1);
                return;
            }
            return;
        }
        if (classId == 1) {
            float animatedFraction = animator.getAnimatedFraction();
            int patientTopMargin = ((PullDownLayout) this.l0).getPatientTopMargin();
            if (animatedFraction == 1.0f) {
                i = -patientTopMargin;
            } else {
                // Cubic ease from i1 down to 0, offset by the current patient margin: with i1 =
                // 200, margin 20 and fraction 0.5, (1 - 0.125) * 200 - 20 = 155; at fraction 1 the
                // branch above gives -20 directly.
                i = (int) ((1 - Math.pow(animatedFraction, 3.0d)) * this.i1
                        - ((PullDownLayout) this.l0).getPatientTopMargin());
            }
            ((PullDownLayout) this.l0).setTopMargin(i);
            return;
        }
        if (classId == 2) {
            int intValue = ((Integer) animator.getAnimatedValue()).intValue();
            // The raw animated integer is mapped through computeDescHeight to get the frame
            // height, while notifyLayoutSize receives the raw value together with i1.
            int height = ((VideoDescView) this.l0).computeDescHeight(intValue);
            ((VideoDescView) this.l0).descFrame.getLayoutParams().height = height;
            View contentView = ((VideoDescView) this.l0).contentView;
            contentView.requestLayout();
            ((VideoDescView) this.l0).notifyLayoutSize(intValue, this.i1);
            return;
        }
        if (classId == 3) {
            int intValue = ((Integer) animator.getAnimatedValue()).intValue();
            int height = ((VideoDescView) this.l0).computeDescHeight(intValue);
            ((VideoDescView) this.l0).descFrame.getLayoutParams().height = height;
            View contentView = ((VideoDescView) this.l0).contentView;
            contentView.requestLayout();
            ((VideoDescView) this.l0).notifyLayoutSize(intValue, this.i1);
            return;
        }
        if (classId == 4) {
            float animatedFraction2 = animator.getAnimatedFraction();
            int patientLeftMargin = ((SideSlideLayout) this.l0).getPatientLeftMargin();
            if (animatedFraction2 == 1.0f) {
                i = -patientLeftMargin;
            } else {
                i = (int) ((1 - Math.pow(animatedFraction2, 3.0d)) * this.i1
                        - ((SideSlideLayout) this.l0).getPatientLeftMargin());
            }
            ((SideSlideLayout) this.l0).setLeftMargin(i, false);
        }
    }
}
