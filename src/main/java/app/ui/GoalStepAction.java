/*
 * Sequence step for a live-goal entry in the settlement fragment. When played, it shows the goal's
 * finish title and attaches an end listener to the animator for primaryText, but only on the last
 * step and only when all three flags are true. showReward does nothing.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import alrelin.api.anchor_data.FinishEncourageLiveGoal;

public final class GoalStepAction implements SequenceStep {
    public final int stepIndex;
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final FinishEncourageLiveGoal goal;
    @Override public void play() {
        // The last index is recomputed from the fragment's current stepViews size, so with two
        // step views only stepIndex 1 qualifies. A null goal still shows a null title. The
        // animator's end listener carries code 18, and this class never starts it.
        if(stepIndex == fragment.stepViews.size() - 1 && flagA && flagB && flagC) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = fragment;
            endIncentiveSettlementFragmentV2.showTitle(endIncentiveSettlementFragmentV2.finishTitleView, goal == null ? null : goal.finishTitle);
            Animator anim = fragment.createAnimator(fragment.primaryText);
            if(anim != null) {
                anim.addListener(new AnimatorEndAdapter(fragment, 18));
            }
        }
    }

    @Override public void showReward() {
    }

    public GoalStepAction(int i, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, boolean z, boolean z2, boolean z3, FinishEncourageLiveGoal finishEncourageLiveGoal) {
        super();
        this.stepIndex = i;
        this.fragment = endIncentiveSettlementFragmentV2;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.goal = finishEncourageLiveGoal;
    }

}
