/*
 * Waits for a driving animation to finish, then triggers the fragment's reward effect, reveals and
 * plays the diamond Lottie, and shows the decoupling's finish title when both flags hold.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import alrelin.api.anchor_data.FinishEncourageDecoupling;

/** 动画播放完成后播放钻石动效，并在条件满足时展示结束标题。 */
public final class FractionEndListener implements ValueAnimator.AnimatorUpdateListener {
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final boolean flagA;
    public final boolean flagB;
    public final FinishEncourageDecoupling decoupling;
    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Work happens only once the animated fraction reaches 1.0. An update at fraction 0.5 does
        // nothing.
        if(animation.getAnimatedFraction() >= 1.0f) {
            PlayableView effectView = this.fragment.rewardEffectView;
            if(effectView != null) {
                effectView.play();
            }
            LiveLottieView diamondView = this.fragment.diamondLottie;
            if(diamondView != null) {
                LiveUtilsKt.setVisible(diamondView);
                diamondView.playAnimation();
                // The diamond animation's own updates go to FractionNoopListener.INSTANCE.
                diamondView.addAnimatorUpdateListener(FractionNoopListener.INSTANCE);
            }
            // The title needs both flagA and flagB, and a null decoupling shows a null title. The
            // animator's end listener carries code 23, and this class never starts it.
            if(flagA && flagB) {
                EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = this.fragment;
                endIncentiveSettlementFragmentV2.showTitle(endIncentiveSettlementFragmentV2.finishTitleView, this.decoupling == null ? null : this.decoupling.finishTitle);
                Animator anim = this.fragment.createAnimator(this.fragment.primaryText);
                if(anim != null) {
                    anim.addListener(new AnimatorEndAdapter(this.fragment, 23));
                }
            }
        }
    }

    public FractionEndListener(EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, boolean z, boolean z2, FinishEncourageDecoupling finishEncourageDecoupling) {
        super();
        this.fragment = endIncentiveSettlementFragmentV2;
        this.flagA = z;
        this.flagB = z2;
        this.decoupling = finishEncourageDecoupling;
    }

}
