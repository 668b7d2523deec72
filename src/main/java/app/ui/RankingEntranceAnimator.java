/*
 * Once an index is reported, starts the rank-change animations of a RankChangeCardView. A positive
 * index first disables scrolling on liveIconHolder. It then picks a transition from the two
 * states, and always adds a width change and a colour fade toward the new rank type's colour. Most
 * delays depend on the holder's isAnimating flag: a short fixed delay while it is set, and the
 * holder's configured delay fields otherwise.
 */
package app.ui;

import Y.AUListenerS211S0200000_34;
import Y.AUListenerS252S0100000_17;
import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankingEntranceAnimator implements IndexCallback5 {
    public final RankChangeCardView holder;
    public final RankEntranceState fromState;
    public final RankEntranceState toState;

    public RankingEntranceAnimator(RankChangeCardView holder, RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        this.holder = holder;
        this.fromState = rankEntranceState;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onIndex(int index) {
        if (index > 0) {
            this.holder.liveIconHolder.setScrollEnabled(false);
        }
        AnimationType10 animationType = RankEntranceHolder.getAnimationType(this.fromState, this.toState);
        switch (animationType) {
            // The fade-out ends exactly when the fade-in begins. If holdDurationMs were 2000, the
            // fade-out would run from 2000 to 2700 ms and the fade-in from 2700 to 3000 ms.
            case ANIMATION_FOR_SAME_RANKING_TYPE: {
                ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
                fadeIn.setInterpolator(CubicBezierInterpolators.create(0.0F, 0.0F, 1.0F, 1.0F));
                fadeIn.setStartDelay(this.holder.isAnimating ? 700L : this.holder.holdDurationMs + 700L);
                fadeIn.setDuration(300L);
                fadeIn.addUpdateListener(new AUListenerS252S0100000_17(this.holder, 36));
                this.holder.fadeInAnimator = fadeIn;
                fadeIn.start();
                ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F);
                fadeOut.setInterpolator(CubicBezierInterpolators.create(0.0F, 0.0F, 1.0F, 1.0F));
                fadeOut.setStartDelay(this.holder.isAnimating ? 0L : this.holder.holdDurationMs);
                fadeOut.setDuration(700L);
                fadeOut.addUpdateListener(new AUListenerS267S0100000_34(this.holder, 82));
                fadeOut.addListener(new AnimatorSwitchListener(this.holder, 16));
                this.holder.fadeOutAnimator = fadeOut;
                fadeOut.start();
                break;
            }
            // Both slides share one start and a 750 ms duration. The new content rises from
            // heightPx to 0 while the old content moves from 0 to minus heightPx.
            case ANIMATION_FOR_SAME_RANKING_CATEGORY: {
                ValueAnimator slideIn = ValueAnimator.ofFloat(this.holder.animationManager.heightPx, 0.0F);
                slideIn.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
                slideIn.setStartDelay(this.holder.isAnimating ? 0L : this.holder.slideDelayMs);
                slideIn.setDuration(750L);
                slideIn.addUpdateListener(new AUListenerS252S0100000_17(this.holder, 40));
                slideIn.addListener(new AnimatorListenerHandler(this.holder, 4));
                this.holder.categorySlideInAnimator = slideIn;
                slideIn.start();
                ValueAnimator slideOut = ValueAnimator.ofFloat(0.0F, this.holder.animationManager.heightPx * -1.0F);
                slideOut.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
                slideOut.setStartDelay(this.holder.isAnimating ? 0L : this.holder.slideDelayMs);
                slideOut.setDuration(750L);
                slideOut.addUpdateListener(new AUListenerS267S0100000_34(this.holder, 97));
                slideOut.addListener(new AnimatorSwitchListener(this.holder, 26));
                this.holder.categorySlideOutAnimator = slideOut;
                slideOut.start();
                break;
            }
            // Same motion as the category case. These two animators are not assigned to any holder
            // field, and they use different listener cases.
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE: {
                ValueAnimator slideIn = ValueAnimator.ofFloat(this.holder.animationManager.heightPx, 0.0F);
                slideIn.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
                slideIn.setStartDelay(this.holder.isAnimating ? 0L : this.holder.slideDelayMs);
                slideIn.setDuration(750L);
                slideIn.addUpdateListener(new AUListenerS252S0100000_17(this.holder, 32));
                slideIn.start();
                ValueAnimator slideOut = ValueAnimator.ofFloat(0.0F, this.holder.animationManager.heightPx * -1.0F);
                slideOut.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
                slideOut.setStartDelay(this.holder.isAnimating ? 0L : this.holder.slideDelayMs);
                slideOut.setDuration(750L);
                slideOut.addUpdateListener(new AUListenerS267S0100000_34(this.holder, 63));
                slideOut.addListener(new AnimatorSwitchListener(this.holder, 11));
                slideOut.start();
                break;
            }
            default:
                break;
        }
        // Moves the card from startWidth to targetWidth, starting 250 ms in while isAnimating is
        // true, otherwise after widthDelayMs.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(this.holder.startWidth, this.holder.targetWidth);
        widthAnimator.setInterpolator(CubicBezierInterpolators.create(0.66F, 0.0F, 0.34F, 1.0F));
        widthAnimator.setStartDelay(this.holder.isAnimating ? 250L : this.holder.widthDelayMs);
        widthAnimator.setDuration(750L);
        widthAnimator.addUpdateListener(new AUListenerS211S0200000_34(this.holder, widthAnimator, 20));
        this.holder.widthAnimator = widthAnimator;
        widthAnimator.start();
        RankAnimationManager animationManager = this.holder.animationManager;
        RankDetail rankDetail;
        RankTypeV2 rankType;
        Integer rankTypeValue;
        // Walks toState, rankDetail and rankType with null checks, passing null to getTypeColor
        // when any link is missing instead of throwing.
        if (this.toState != null && (rankDetail = this.toState.rankDetail) != null && (rankType = rankDetail.rankType) != null) {
            rankTypeValue = rankType.type;
        } else {
            rankTypeValue = null;
        }
        int targetColor = animationManager.getTypeColor(rankTypeValue);
        // Colours toward toState's type, whereas EnterRankProcessor colours toward fromState's
        // type.
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(this.holder.animationManager.defaultColor, targetColor);
        colorAnimator.setInterpolator(CubicBezierInterpolators.create(0.0F, 0.0F, 1.0F, 1.0F));
        // Starts at 500 ms while isAnimating is true, otherwise after colorDelayMs.
        colorAnimator.setStartDelay(this.holder.isAnimating ? 500L : this.holder.colorDelayMs);
        colorAnimator.setDuration(500L);
        colorAnimator.addUpdateListener(new AUListenerS267S0100000_34(this.holder, 135));
        colorAnimator.addListener(new AnimatorSwitchListener(this.holder, 34));
        this.holder.colorAnimator = colorAnimator;
        colorAnimator.start();
    }
}
