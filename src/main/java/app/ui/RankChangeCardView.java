/*
 * Drives a rank-change transition on a card. playAnimation sets the new rank's icon and text and
 * picks one of three transitions by comparing the new state with the previous one. Alongside it
 * runs a five-second alpha pulse, a width change toward the new text's measured size, and a
 * background fade from the previous type's color to the manager's default color. Each started
 * animator is kept in a field so onReset can cancel it. resetAnimationViews returns the views to
 * resting values and lowers the RankReporter flag that playAnimation raised.
 */
package app.ui;

import Y.ValueUpdateListener;
import Y.FloatUpdateListener;
import Y.WidthUpdateListener;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

/**
 * Holds one field per animator so onReset can stop anything still running; each playAnimation call
 * overwrites the fields it uses, so only the latest animator of each kind stays reachable.
 */
public final class RankChangeCardView extends RankEntranceHolder {
    public ValueAnimator sameTypeFadeOut;
    public ValueAnimator sameTypeFadeIn;
    public ValueAnimator pendingTypeAnimator;
    public ValueAnimator unusedAnimatorL;
    public ValueAnimator categoryFadeOut;
    public ValueAnimator categoryFadeIn;
    public ValueAnimator unusedAnimatorI;
    public ValueAnimator unusedAnimatorIL;
    public ValueAnimator differentTypeOut;
    public ValueAnimator differentTypeIn;
    public ValueAnimator colorAnimator;
    public ValueAnimator unusedAnimatorJ;
    public ValueAnimator alphaKeyframeAnimator;
    public ValueAnimator widthAnimator;
    public ValueAnimator unusedAnimatorLI;
    /**
     * Card width read just before the new text is set, used as the start value of the width
     * animation.
     */
    public int textStartWidth;
    /**
     * Measured width of rightCard holding the new text, used as the end value of the width
     * animation.
     */
    public int textEndWidth;
    public final long holdDuration = 4000;
    public final long fadeDuration = 4250;
    public final long endDuration = 4500;
    public final long totalDuration = 4250;

    public RankChangeCardView(CardView cardView, RankAnimationManager rankAnimationManager) {
        super(cardView, rankAnimationManager);
    }

    @Override // X.RankEntranceHolder
    public final void playAnimation(RankEntranceState immolateView, RankEntranceState immolateView2) {
        Integer num;
        // Raised here and lowered only in resetAnimationViews, so the flag stays true from a play
        // until the next reset.
        RankReporter.isReporting = true;
        RankEntranceHolder.applyRankIcon$default(this, this.bottomIcon, immolateView, false, false, 12);
        TextView liveIconHolder = this.liveIconHolder;
        RankAnimationInfo rankAnimationInfo = immolateView.animationInfo;
        // Prefers the content from animationInfo and falls back to the state's plain text when
        // animationInfo is missing or its content is null.
        String content = rankAnimationInfo != null ? rankAnimationInfo.getContent() : null;
        if (content == null) {
            content = immolateView.text;
        }
        liveIconHolder.setText(content);
        // Chooses the transition from the pair of states; a result outside the three handled cases
        // skips the transition but still runs the alpha, width and color animations below.
        AnimationType10 resolveAnimationType = RankEntranceHolder.resolveAnimationType(immolateView, immolateView2);
        switch (resolveAnimationType) {
            case ANIMATION_FOR_SAME_RANKING_TYPE: {
                // Same-type path: cubicBezier(0,0,1,1) is a straight line, so this is a linear 300
                // ms fade from 1 to 0; the fade-in below waits exactly 300 ms, giving 0 to 300 ms
                // out and 300 to 1000 ms in.
                ValueAnimator oneshotAnimation = ValueAnimator.ofFloat(1.0f, 0.0f);
                oneshotAnimation.setInterpolator(CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
                oneshotAnimation.setStartDelay(0L);
                oneshotAnimation.setDuration(300L);
                oneshotAnimation.addUpdateListener(new FloatUpdateListener(this, 38));
                this.sameTypeFadeOut = oneshotAnimation;
                oneshotAnimation.start();
                ValueAnimator supportAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
                supportAnimation.setInterpolator(CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
                supportAnimation.setStartDelay(300L);
                supportAnimation.setDuration(700L);
                supportAnimation.addUpdateListener(new ValueUpdateListener(this, 80));
                // When this fade-in starts, DelayedTextListener sets bottomContainer's visibility
                // and liveIconHolder's alpha; when it ends, it calls animateTextOnce with the text
                // then in liveIconHolder.
                supportAnimation.addListener(new DelayedTextListener(this, immolateView, immolateView2));
                this.sameTypeFadeIn = supportAnimation;
                supportAnimation.start();
                break;
            }
            case ANIMATION_FOR_SAME_RANKING_CATEGORY: {
                // Category path: the outgoing value runs from 0 to -heightPx while the incoming
                // one runs from heightPx to 0, with the same 750 ms, interpolator and no delay, so
                // both stay exactly heightPx apart; with heightPx 40 they sit at -20 and 20 at the
                // midpoint.
                ValueAnimator oneshotAnimation2 = ValueAnimator.ofFloat(0.0f, this.animationManager.heightPx * -1.0f);
                oneshotAnimation2.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                oneshotAnimation2.setStartDelay(0L);
                oneshotAnimation2.setDuration(750L);
                oneshotAnimation2.addUpdateListener(new FloatUpdateListener(this, 41));
                this.categoryFadeOut = oneshotAnimation2;
                oneshotAnimation2.start();
                ValueAnimator supportAnimation2 = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                supportAnimation2.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                supportAnimation2.setStartDelay(0L);
                supportAnimation2.setDuration(750L);
                supportAnimation2.addUpdateListener(new ValueUpdateListener(this, 87));
                supportAnimation2.addListener(new RankingHolderFadeOutListener(this, immolateView, immolateView2));
                this.categoryFadeIn = supportAnimation2;
                supportAnimation2.start();
                break;
            }
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE: {
                // Different-type path uses the same values and timing as the category path,
                // differing only in the update listener codes and in ending with
                // RankingHolderEndListener.
                ValueAnimator oneshotAnimation3 = ValueAnimator.ofFloat(0.0f, this.animationManager.heightPx * -1.0f);
                oneshotAnimation3.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                oneshotAnimation3.setStartDelay(0L);
                oneshotAnimation3.setDuration(750L);
                oneshotAnimation3.addUpdateListener(new FloatUpdateListener(this, 34));
                this.differentTypeOut = oneshotAnimation3;
                oneshotAnimation3.start();
                ValueAnimator supportAnimation3 = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                supportAnimation3.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
                supportAnimation3.setStartDelay(0L);
                supportAnimation3.setDuration(750L);
                supportAnimation3.addUpdateListener(new ValueUpdateListener(this, 60));
                supportAnimation3.addListener(new RankingHolderEndListener(this, immolateView, immolateView2));
                this.differentTypeIn = supportAnimation3;
                supportAnimation3.start();
                break;
            }
            default:
                break;
        }
        // 0 is View.VISIBLE; resetAnimationViews passes 8, View.GONE, for the same view.
        ViewUtils2.changeVisibility(0, this.bottomView);
        // Alpha keyframes at fractions 0, 0.25, 0.5, 0.75 and 1 give 0, 1, 0.5, 1, 0: fade in, dip
        // to half, back to full, fade out. Keyframes are read at the interpolated fraction, so
        // with this ease-in-out curve the peaks fall near, not exactly at, 1250 ms and 3750 ms of
        // the 5000 ms run.
        Keyframe oneshotAnimation4 = Keyframe.ofFloat(0.0f, 0.0f);
        Keyframe oneshotAnimation5 = Keyframe.ofFloat(0.25f, 1.0f);
        Keyframe oneshotAnimation6 = Keyframe.ofFloat(0.5f, 0.5f);
        Keyframe oneshotAnimation7 = Keyframe.ofFloat(0.75f, 1.0f);
        Keyframe oneshotAnimation8 = Keyframe.ofFloat(1.0f, 0.0f);
        PropertyValuesHolder oneshotAnimation9 = PropertyValuesHolder.ofKeyframe(View.ALPHA, oneshotAnimation4, oneshotAnimation5, oneshotAnimation6, oneshotAnimation7, oneshotAnimation8);
        ValueAnimator oneshotAnimation10 = new ValueAnimator();
        oneshotAnimation10.setValues(oneshotAnimation9);
        oneshotAnimation10.setDuration(5000L);
        oneshotAnimation10.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
        oneshotAnimation10.addUpdateListener(new ValueUpdateListener(this, 140));
        oneshotAnimation10.addListener(new AnimatorSwitchListener(this, 0));
        this.alphaKeyframeAnimator = oneshotAnimation10;
        oneshotAnimation10.start();
        // Read before rightText changes so the animation starts from the card's current on-screen
        // width; if the card has not been laid out yet, getWidth returns 0 and the card grows from
        // nothing.
        this.textStartWidth = this.cardView.getWidth();
        TextView textView = this.rightText;
        // Same content fallback as for liveIconHolder, so both text views show the same string.
        RankAnimationInfo rankAnimationInfo2 = immolateView.animationInfo;
        String content2 = rankAnimationInfo2 != null ? rankAnimationInfo2.getContent() : null;
        if (content2 == null) {
            content2 = immolateView.text;
        }
        textView.setText(content2);
        // Measuring first makes getMeasuredWidth reflect the text just set; for example, a 200 px
        // card whose new text measures 320 px widens by 120 px over 750 ms.
        RankEntranceHolder.measureView(this.rightCard);
        int measuredWidth = this.rightCard.getMeasuredWidth();
        this.textEndWidth = measuredWidth;
        ValueAnimator animator = ValueAnimator.ofInt(this.textStartWidth, measuredWidth);
        animator.setInterpolator(CubicBezierInterpolators.cubicBezier(0.66f, 0.0f, 0.34f, 1.0f));
        animator.setStartDelay(0L);
        animator.setDuration(750L);
        animator.addUpdateListener(new WidthUpdateListener(this, animator, 11));
        this.widthAnimator = animator;
        animator.start();
        RankAnimationManager rankAnimationManager = this.animationManager;
        // Walks from the previous state to rankDetail, rankType and type, leaving num null when
        // any link is missing; getTypeColor is then called with null.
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
        // The background is set to the start color before the animator runs, so the first frame
        // does not jump. The color then moves linearly to defaultColor over 500 ms, with ofArgb
        // blending each ARGB channel separately.
        this.cardView.setCardBackgroundColor(typeColor);
        ValueAnimator ofArgb = ValueAnimator.ofArgb(typeColor, this.animationManager.defaultColor);
        ofArgb.setInterpolator(CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
        ofArgb.setStartDelay(0L);
        ofArgb.setDuration(500L);
        ofArgb.addUpdateListener(new ValueUpdateListener(this, 57));
        this.colorAnimator = ofArgb;
        ofArgb.start();
    }

    @Override // X.RankEntranceHolder
    public final void resetAnimationViews() {
        // super runs first, so the settings below override any values the base class applies to
        // the same views.
        super.resetAnimationViews();
        ViewUtils2.setAlpha(this.liveIconHolder, 1.0f);
        ViewUtils2.setScaleX(this.bottomIcon, 1.0f);
        ViewUtils2.setTranslationX(this.topContainer, 0.0f);
        ViewUtils2.setTranslationY(0.0f, this.topText);
        ViewUtils2.setTranslationX(this.bottomContainer, 0.0f);
        // Leaves liveIconHolder with Y scale 0 and bottomView at 8 (View.GONE) until the next
        // playAnimation sets bottomView back to 0.
        ViewUtils2.setScaleY(this.liveIconHolder, 0.0f);
        ViewUtils2.changeVisibility(8, this.bottomView);
        ViewUtils2.setScale(this.bottomView, 1.0f);
        String str = RankReporter.reportTag;
        // Lowers the flag raised at the start of playAnimation.
        RankReporter.isReporting = false;
    }

    /**
     * Starts a single marquee run (AnimationMode4.ONCE) on liveIconHolder with the given text and
     * no delay, passing a RankingEntranceAnimator built from both states. DelayedTextListener
     * calls this when the same-type fade-in ends.
     */
    public final void animateTextOnce(RankEntranceState immolateView, RankEntranceState immolateView2, String str) {
        startMarquee(AnimationMode4.ONCE, this.liveIconHolder, str, 0L, new RankingEntranceAnimator(this, immolateView, immolateView2), true);
    }

    /**
     * Cancels each animator field that is set, including fields that playAnimation never assigns.
     * Cancelling an Android animator that is running or waiting on its start delay also delivers
     * onAnimationEnd to its listeners. As a result, DelayedTextListener,
     * RankingHolderFadeOutListener and RankingHolderEndListener still run their end steps during a
     * reset.
     */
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
        ValueAnimator valueAnimator3 = this.pendingTypeAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        ValueAnimator valueAnimator4 = this.unusedAnimatorL;
        if (valueAnimator4 != null) {
            valueAnimator4.cancel();
        }
        ValueAnimator valueAnimator5 = this.categoryFadeOut;
        if (valueAnimator5 != null) {
            valueAnimator5.cancel();
        }
        ValueAnimator valueAnimator6 = this.categoryFadeIn;
        if (valueAnimator6 != null) {
            valueAnimator6.cancel();
        }
        ValueAnimator valueAnimator7 = this.unusedAnimatorI;
        if (valueAnimator7 != null) {
            valueAnimator7.cancel();
        }
        ValueAnimator valueAnimator8 = this.unusedAnimatorIL;
        if (valueAnimator8 != null) {
            valueAnimator8.cancel();
        }
        ValueAnimator valueAnimator9 = this.differentTypeOut;
        if (valueAnimator9 != null) {
            valueAnimator9.cancel();
        }
        ValueAnimator valueAnimator10 = this.differentTypeIn;
        if (valueAnimator10 != null) {
            valueAnimator10.cancel();
        }
        ValueAnimator valueAnimator11 = this.colorAnimator;
        if (valueAnimator11 != null) {
            valueAnimator11.cancel();
        }
        ValueAnimator valueAnimator12 = this.unusedAnimatorJ;
        if (valueAnimator12 != null) {
            valueAnimator12.cancel();
        }
        ValueAnimator valueAnimator13 = this.alphaKeyframeAnimator;
        if (valueAnimator13 != null) {
            valueAnimator13.cancel();
        }
        ValueAnimator valueAnimator14 = this.widthAnimator;
        if (valueAnimator14 != null) {
            valueAnimator14.cancel();
        }
        ValueAnimator valueAnimator15 = this.unusedAnimatorLI;
        if (valueAnimator15 != null) {
            valueAnimator15.cancel();
        }
    }
}
