/*
 * Runs a two-phase width slide from one animated Integer. Up to startValue it trades width between
 * a left group and a right group; beyond startValue it keeps the groups fixed and shifts a divider
 * instead. The constructor fixes the two thresholds, the target and an index. Index 0 targets
 * RankBannerSlideAnimation and index 1 ExpandRankStyle, and both bodies follow the same steps.
 */
package Y;

import X.DisplayUtils3;
import X.ExpandRankStyle;
import X.RankBannerSlideAnimation;
import X.RankEntranceHolder;
import X.ViewUtils5;

import android.animation.ValueAnimator;

public class AUListenerS23S0102000_34 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update body runs for this listener.
    public final int lambdaIndex;

    public int startValue;
    public int endValue;
    /**
     * Cast to RankBannerSlideAnimation or ExpandRankStyle according to the index, and read through
     * its leftGroup, rightGroup, rightCard and dividerView.
     */
    public Object target;

    public AUListenerS23S0102000_34(int startValue, int endValue, Object target, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.startValue = startValue;
        this.endValue = endValue;
        this.target = target;
    }

    public static final void updateBannerSlide(
            final AUListenerS23S0102000_34 this_,
            final ValueAnimator it) {
        // Example with startValue 200 and endValue 150. A value of 120 gives left width 30 and
        // right width 120. A value of 170 gives left width 0, since 150 < 170, and right width
        // 170. A value of 250 shifts the divider by 50 (or -50 in a right-to-left layout), sets
        // left width 0 and sets right width 200.
        int value = ((Integer) it.getAnimatedValue()).intValue();
        if (value <= this_.startValue) {
            if (this_.endValue >= value) {
                RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation) this_.target).leftGroup, this_.endValue - value);
            } else {
                RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation) this_.target).leftGroup, 0);
            }
        } else {
            // Past startValue the divider moves and the width stays at startValue.
            if (DisplayUtils3.isRtl()) {
                ViewUtils5.setTranslationX(((RankBannerSlideAnimation) this_.target).dividerView, ((float) (value - this_.startValue)) * -1.0f);
            } else {
                ViewUtils5.setTranslationX(((RankBannerSlideAnimation) this_.target).dividerView, (float) (value - this_.startValue));
            }
            RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation) this_.target).leftGroup, 0);
            value = this_.startValue;
        }

        RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation) this_.target).rightGroup, value);
        // The right card is only widened, never narrowed, so it keeps the largest width reached so
        // far.
        if (value > ((RankBannerSlideAnimation) this_.target).rightCard.getWidth()) {
            RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation) this_.target).rightCard, value);
        }
    }

    public static final void updateExpandSlide(
            final AUListenerS23S0102000_34 this_,
            final ValueAnimator it) {
        // Same steps as updateBannerSlide, applied to an ExpandRankStyle. The animator must yield
        // Integer values, or the unboxing cast throws.
        int value = ((Integer) it.getAnimatedValue()).intValue();
        if (value <= this_.startValue) {
            if (this_.endValue >= value) {
                RankEntranceHolder.setViewWidth(((ExpandRankStyle) this_.target).leftGroup, this_.endValue - value);
            } else {
                RankEntranceHolder.setViewWidth(((ExpandRankStyle) this_.target).leftGroup, 0);
            }
        } else {
            // Past startValue the divider moves and the width stays at startValue.
            if (DisplayUtils3.isRtl()) {
                ViewUtils5.setTranslationX(((ExpandRankStyle) this_.target).dividerView, ((float) (value - this_.startValue)) * -1.0f);
            } else {
                ViewUtils5.setTranslationX(((ExpandRankStyle) this_.target).dividerView, (float) (value - this_.startValue));
            }
            RankEntranceHolder.setViewWidth(((ExpandRankStyle) this_.target).leftGroup, 0);
            value = this_.startValue;
        }

        RankEntranceHolder.setViewWidth(((ExpandRankStyle) this_.target).rightGroup, value);
        if (value > ((ExpandRankStyle) this_.target).rightCard.getWidth()) {
            RankEntranceHolder.setViewWidth(((ExpandRankStyle) this_.target).rightCard, value);
        }
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // Indexes other than 0 and 1 leave the views unchanged.
        switch (lambdaIndex) {
            case 0:
                AUListenerS23S0102000_34.updateBannerSlide(this, animation);
                break;

            case 1:
                AUListenerS23S0102000_34.updateExpandSlide(this, animation);
                break;
        }
    }
}
