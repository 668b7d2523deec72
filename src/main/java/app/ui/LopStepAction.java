/*
 * Sequence step for an LOP entry in the settlement fragment. When played, it hands an unreached
 * result to the fragment's handleStepNotReached. It shows the finish title only on the last step
 * when reached, flagB and flagC all hold. showReward does nothing.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import alrelin.api.anchor_data.FinishEncourageLOP;

/**
 * 未达成时交给 fragment 处理；
 * 最后一步且各条件满足时展示结束标题。
 */
public final class LopStepAction implements SequenceStep {
    public final boolean reached;
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final int stepIndex;
    public final boolean flagB;
    public final boolean flagC;
    public final FinishEncourageLOP lop;
    @Override public void play() {
        // This runs on every step whose result is unreached, not only on the last one.
        if(!reached) {
            fragment.handleStepNotReached();
        }
        // The last index comes from the fragment's current stepViews size. An unreached step never
        // shows the title, because reached is part of this check. The animator's end listener
        // carries code 19, and this class never starts it.
        if(stepIndex == fragment.stepViews.size() - 1 && reached && flagB && flagC) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = fragment;
            endIncentiveSettlementFragmentV2.showTitle(endIncentiveSettlementFragmentV2.finishTitleView, lop == null ? null : lop.finishTitle);
            Animator anim = fragment.createAnimator(fragment.primaryText);
            if(anim != null) {
                anim.addListener(new AnimatorEndAdapter(fragment, 19));
            }
        }
    }

    @Override public void showReward() {
    }

    public LopStepAction(boolean z, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, int i, boolean z2, boolean z3, FinishEncourageLOP finishEncourageLOP) {
        super();
        this.reached = z;
        this.fragment = endIncentiveSettlementFragmentV2;
        this.stepIndex = i;
        this.flagB = z2;
        this.flagC = z3;
        this.lop = finishEncourageLOP;
    }

}
