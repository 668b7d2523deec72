/*
 * Plays a rank transition on a card without the text marquee or the reporting flag. playAnimation
 * sets the icon and text from the new state and runs one of three transitions chosen from the
 * state pair. It then fades the card background from the previous rank type's color to the new
 * one, and animates the card width toward rightCard's measured width. The transition branch also
 * sets currentDuration, which the color fade reads afterwards, so the color change lasts as long
 * as the chosen transition. onReset cancels each stored animator, and resetAnimationViews restores
 * scale, translation, alpha and visibility.
 */
package app.ui;

import Y.WidthUpdateListener;
import Y.FloatUpdateListener;
import Y.ValueUpdateListener;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

/**
 * Keeps the latest animator of each kind in a field for onReset; currentDuration is shared between
 * the transition switch and the color fade within one call.
 */
public final class RankSlideCardView extends RankEntranceHolder {
    public ValueAnimator sameTypeFadeOut;
    public ValueAnimator sameTypeFadeIn;
    public ValueAnimator categoryOut;
    public ValueAnimator categoryIn;
    public ValueAnimator differentTypeOut;
    public ValueAnimator differentTypeIn;
    public ValueAnimator colorAnimator;
    public ValueAnimator widthAnimator;
    /**
     * Starts at 750 ms; the switch sets 1000 or 750, and a state pair matching no case keeps
     * whatever value the previous call left.
     */
    public long currentDuration = 750;

    @Override // X.RankEntranceHolder
    public final void playAnimation(RankEntranceState immolateView, RankEntranceState immolateView2) {
        Integer num;
        RankEntranceHolder.applyRankIcon$default(this, this.bottomIcon, immolateView, false, false, 12);
        // Uses the state's plain text directly, with no animationInfo content fallback.
        this.liveIconHolder.setText(immolateView.text);
        AnimationType10 resolveAnimationType = RankEntranceHolder.resolveAnimationType(immolateView, immolateView2);
        switch (resolveAnimationType) {
            case ANIMATION_FOR_SAME_RANKING_TYPE: {
                // Same-type path: a linear 300 ms fade from 1 to 0, then a 700 ms fade from 0 to 1
                // delayed by 300 ms, ending at 1000 ms, which is why currentDuration becomes 1000.
                ValueAnimator oneshotAnimation = ValueAnimator.ofFloat(1.0f, 0.0f);
                oneshotAnimation.setInterpolator(CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
                oneshotAnimation.setStartDelay(0L);
                oneshotAnimation.setDuration(300L);
                oneshotAnimation.addUpdateListener(new FloatUpdateListener(this, 37));
                this.sameTypeFadeOut = oneshotAnimation;
                oneshotAnimation.start();
                ValueAnimator supportAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
                supportAnimation.setInterpolator(CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
                supportAnimation.setStartDelay(300L);
                supportAnimation.setDuration(700L);
                supportAnimation.addUpdateListener(new ValueUpdateListener(this, 96));
                supportAnimation.addListener(new AnimatorSwitchListener(this, 25));
                this.sameTypeFadeIn = supportAnimation;
                supportAnimation.start();
                this.currentDuration = 1000;
                break;
            }
            case ANIMATION_FOR_SAME_RANKING_CATEGORY: {
                // Category path: the outgoing value goes from 0 to -heightPx and the incoming one
                // from heightPx to 0, in parallel over 750 ms with the same interpolator, so they
                // stay heightPx apart; with heightPx 48 they sit at -24 and 24 at the midpoint.
                ValueAnimator oneshotAnimation2 = ValueAnimator.ofFloat(0.0f, this.animationManager.heightPx * -1.0f);
                oneshotAnimation2.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                oneshotAnimation2.setStartDelay(0L);
                oneshotAnimation2.setDuration(750L);
                oneshotAnimation2.addUpdateListener(new FloatUpdateListener(this, 39));
                this.categoryOut = oneshotAnimation2;
                oneshotAnimation2.start();
                ValueAnimator supportAnimation2 = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                supportAnimation2.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                supportAnimation2.setStartDelay(0L);
                supportAnimation2.setDuration(750L);
                supportAnimation2.addUpdateListener(new ValueUpdateListener(this, 100));
                supportAnimation2.addListener(new AnimatorSwitchListener(this, 29));
                this.categoryIn = supportAnimation2;
                supportAnimation2.start();
                this.currentDuration = 750;
                break;
            }
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE: {
                // Different-type path matches the category path in values and timing, differing
                // only in listener codes.
                ValueAnimator oneshotAnimation3 = ValueAnimator.ofFloat(0.0f, this.animationManager.heightPx * -1.0f);
                oneshotAnimation3.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                oneshotAnimation3.setStartDelay(0L);
                oneshotAnimation3.setDuration(750L);
                oneshotAnimation3.addUpdateListener(new FloatUpdateListener(this, 35));
                this.differentTypeOut = oneshotAnimation3;
                oneshotAnimation3.start();
                ValueAnimator supportAnimation3 = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                supportAnimation3.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                supportAnimation3.setStartDelay(0L);
                supportAnimation3.setDuration(750L);
                supportAnimation3.addUpdateListener(new ValueUpdateListener(this, 86));
                supportAnimation3.addListener(new AnimatorSwitchListener(this, 19));
                this.differentTypeIn = supportAnimation3;
                supportAnimation3.start();
                this.currentDuration = 750;
                break;
            }
            default:
                break;
        }
        RankAnimationManager rankAnimationManager = this.animationManager;
        // num stays null when the previous state, its rankDetail or its rankType is missing.
        if (immolateView2 == null) {
            num = null;
        } else {
            RankDataModel rankDataModel = immolateView2.rankDetail;
            if (rankDataModel == null) {
                num = null;
            } else {
                RankTypeV2 rankTypeV2 = rankDataModel.rankType;
                if (rankTypeV2 == null) {
                    num = null;
                } else {
                    num = rankTypeV2.type;
                }
            }
        }
        int typeColor = rankAnimationManager.getTypeColor(num);
        // The new state must carry a non-null rankDetail and rankType, since this chain has no
        // null checks.
        int typeColor2 = this.animationManager.getTypeColor(immolateView.rankDetail.rankType.type);
        // Setting the start color first avoids a jump on the first frame. The linear ARGB blend
        // then runs for currentDuration, for example 1000 ms after a same-type transition, and
        // CardColorListener is given the target color.
        this.cardView.setCardBackgroundColor(typeColor);
        ValueAnimator ofArgb = ValueAnimator.ofArgb(typeColor, typeColor2);
        ofArgb.setInterpolator(new LinearInterpolator());
        ofArgb.setStartDelay(0L);
        ofArgb.setDuration(this.currentDuration);
        ofArgb.addUpdateListener(new ValueUpdateListener(this, 79));
        ofArgb.addListener(new CardColorListener(this, typeColor2));
        this.colorAnimator = ofArgb;
        ofArgb.start();
        // Card width before the new text is set, used as the start value of the width animation;
        // it is 0 if the card has not been laid out.
        int width = this.cardView.getWidth();
        this.rightText.setText(immolateView.text);
        // Measures rightCard with the new text so its measured width becomes the end value; a 180
        // px card whose text measures 240 px grows by 60 px over a fixed 750 ms, regardless of
        // currentDuration.
        RankEntranceHolder.measureView(this.rightCard);
        ValueAnimator animator = ValueAnimator.ofInt(width, this.rightCard.getMeasuredWidth());
        animator.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
        animator.setStartDelay(0L);
        animator.setDuration(750L);
        animator.addUpdateListener(new WidthUpdateListener(this, animator, 13));
        // The width animator is the only one here whose listener receives the new state.
        animator.addListener(new EnterAnimatorListener(this, immolateView, 8));
        this.widthAnimator = animator;
        animator.start();
    }

    @Override // X.RankEntranceHolder
    public final void resetAnimationViews() {
        // super runs first, so the settings below override the base class for the same views;
        // bottomContainer ends at 8, View.GONE.
        super.resetAnimationViews();
        ViewUtils2.setScaleAll(1.0f, this.topText);
        ViewUtils2.setVisibility(8, this.bottomContainer);
        ViewUtils2.setAlpha(this.liveIconHolder, 1.0f);
        ViewUtils2.setTranslationY(0.0f, this.topText);
        ViewUtils2.setVisibility(8, this.bottomContainer);
        ViewUtils2.setScaleY(this.liveIconHolder, 0.0f);
        ViewUtils2.setTranslationX(this.topContainer, 0.0f);
        ViewUtils2.setVisibility(8, this.bottomContainer);
        ViewUtils2.setTranslationX(this.bottomContainer, 0.0f);
    }

    @Override // X.RankEntranceHolder
    public final void onReset() {
        ValueAnimator valueAnimator = this.sameTypeFadeOut;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.sameTypeFadeIn;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        ValueAnimator valueAnimator3 = this.categoryOut;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        ValueAnimator valueAnimator4 = this.categoryIn;
        if (valueAnimator4 != null) {
            valueAnimator4.cancel();
        }
        ValueAnimator valueAnimator5 = this.differentTypeOut;
        if (valueAnimator5 != null) {
            valueAnimator5.cancel();
        }
        ValueAnimator valueAnimator6 = this.differentTypeIn;
        if (valueAnimator6 != null) {
            valueAnimator6.cancel();
        }
        ValueAnimator valueAnimator7 = this.colorAnimator;
        if (valueAnimator7 != null) {
            valueAnimator7.cancel();
        }
        ValueAnimator valueAnimator8 = this.widthAnimator;
        if (valueAnimator8 != null) {
            valueAnimator8.cancel();
        }
    }

    public RankSlideCardView(CardView cardView, RankAnimationManager rankAnimationManager) {
        super(cardView, rankAnimationManager);
    }
}
