/*
 * Sequence step for an achievement entry in the settlement fragment. When played, it shows the
 * achievement's finish title on the fragment's title view and attaches an end listener to the
 * animator for primaryText, but only on the last step and only when all three flags are true.
 * showReward does nothing.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import alrelin.api.anchor_data.FinishEncourageLiveAchievement;

public final class AchievementStepAction implements SequenceStep {
    public final int stepIndex;
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final FinishEncourageLiveAchievement achievement;
    @Override public void play() {
        // The last index is recomputed from the fragment's current stepViews size, so with three
        // step views only stepIndex 2 qualifies. A null achievement still passes this check and
        // shows a null title.
        if(stepIndex == fragment.stepViews.size() - 1 && flagA && flagB && flagC) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = fragment;
            endIncentiveSettlementFragmentV2.showTitle(endIncentiveSettlementFragmentV2.finishTitleView, achievement == null ? null : achievement.finishTitle);
            Animator anim = fragment.createAnimator(fragment.primaryText);
            if(anim != null) {
                // The animator gets an end listener with code 4; this class never starts it.
                anim.addListener(new AnimatorEndAdapter(fragment, 4));
            }
        }
    }

    @Override public void showReward() {
    }

    public AchievementStepAction(int i, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, boolean z, boolean z2, boolean z3, FinishEncourageLiveAchievement finishEncourageLiveAchievement) {
        super();
        this.stepIndex = i;
        this.fragment = endIncentiveSettlementFragmentV2;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.achievement = finishEncourageLiveAchievement;
    }


}
