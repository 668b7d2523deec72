/*
 * Sequence step for a decoupling entry in the settlement fragment. When played, it may show the
 * finish title, then either plays the reward Lottie when no first gift was received or asks the
 * fragment for a 340 delay. showReward does nothing.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import alrelin.api.anchor_data.FinishEncourageDecoupling;

public final class DecouplingStepAction implements SequenceStep {
    public final int stepIndex;
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final FinishEncourageDecoupling decoupling;
    public final boolean flagB;
    public final boolean rewardGranted;
    @Override public void play() {
        // The last index comes from the fragment's current stepViews size. With four step views,
        // only stepIndex 3 makes isLast true.
        boolean isLast = stepIndex == fragment.stepViews.size() - 1;
        // The title appears only on the last step when recvFirstGift tests false and both flagB
        // and rewardGranted hold. The animator then gets an end listener with code 5, which this
        // class never starts.
        if(isLast && LiveUtilsKt.isFalse(decoupling == null ? null : Boolean.valueOf(decoupling.recvFirstGift)) && flagB && rewardGranted) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = fragment;
            endIncentiveSettlementFragmentV2.showTitle(endIncentiveSettlementFragmentV2.finishTitleView, decoupling == null ? null : decoupling.finishTitle);
            Animator anim = fragment.createAnimator(fragment.primaryText);
            if(anim != null) {
                anim.addListener(new AnimatorEndAdapter(fragment, 5));
            }
        }
        FinishEncourageDecoupling decoupling = this.decoupling;
        // When recvFirstGift tests false, the gift Lottie is hidden and the reward Lottie plays.
        // An update listener receives isLast and the fragment, and the return skips the delay
        // below.
        if(LiveUtilsKt.isFalse((decoupling == null ? null : Boolean.valueOf(decoupling.recvFirstGift)))) {
            LiveLottieView rewardAnim = this.fragment.rewardLottie;
            if(rewardAnim != null) {
                LiveLottieView giftAnim = this.fragment.giftLottie;
                if(giftAnim != null) {
                    LiveUtilsKt.hide(giftAnim);
                }
                rewardAnim.playAnimation();
                rewardAnim.addAnimatorUpdateListener(new RewardLottieUpdateListener(isLast, rewardAnim, this.fragment));
            }
            return;
        }
        // Otherwise, including when recvFirstGift is true, the fragment is asked to delay by 340.
        this.fragment.delay(340L);
    }

    @Override public void showReward() {
    }

    public DecouplingStepAction(int i, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, FinishEncourageDecoupling finishEncourageDecoupling, boolean z, boolean z2) {
        super();
        this.stepIndex = i;
        this.fragment = endIncentiveSettlementFragmentV2;
        this.decoupling = finishEncourageDecoupling;
        this.flagB = z;
        this.rewardGranted = z2;
    }
}
