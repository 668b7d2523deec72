/*
 * Applies one of two per-frame animations chosen by $t, with l0 as the target and i1 as the full
 * height or easing distance. Selector 0 resizes an AnchorRecordTipCell's item view from the
 * animated float. Selector 1 eases a ButtonHolder's top margin.
 */
package Y;

import X.ButtonHolder;
import X.LiveUtilsKt;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordTipCell;

public class AUListenerS81S0101000_24 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public int i1;
    public Object l0;

    public AUListenerS81S0101000_24(int i, Object obj, int i2) {
        this.$t = i2;
        this.i1 = i;
        this.l0 = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.$t;
        if (i == 0) {
            // Height is the animated float times i1, truncated: 0.25 with i1 = 160 gives 40, while
            // a result of 0 or less hides the item view rather than setting a zero height.
            int intValue = (int) (((Float) animator.getAnimatedValue()).floatValue() * this.i1);
            if (intValue > 0) {
                ((AnchorRecordTipCell) this.l0).itemView.getLayoutParams().height = intValue;
                ((AnchorRecordTipCell) this.l0).itemView.requestLayout();
                return;
            } else {
                LiveUtilsKt.setInvisible(((AnchorRecordTipCell) this.l0).itemView);
                return;
            }
        }
        if (i != 1) {
            return;
        }
        // Cubic ease from i1 minus the patient margin down to minus that margin, which the
        // fraction-1 branch sets directly.
        float animatedFraction = animator.getAnimatedFraction();
        int patientTopMargin = ((ButtonHolder) this.l0).getPatientTopMargin();
        int topMargin;
        if (animatedFraction == 1.0f) {
            topMargin = -patientTopMargin;
        } else {
            topMargin = (int) ((1 - Math.pow(animatedFraction, 3.0d)) * this.i1
                    - ((ButtonHolder) this.l0).getPatientTopMargin());
        }
        ((ButtonHolder) this.l0).setTopMargin(topMargin);
    }
}
