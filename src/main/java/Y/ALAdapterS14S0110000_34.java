/*
 * One animator end listener does four different jobs, chosen by the kind value given at
 * construction. Kind 0 starts the next settlement stage, kind 1 unlocks settling and reports how
 * long the stage animation played, kind 2 sets a direct-loading state, and kind 3 puts a refresh
 * owner into the refreshing state and starts its headers. Kinds 0 and 1 cast the owner to the
 * settlement fragment, and kinds 2 and 3 cast it to AnimationState9, so an owner paired with the
 * wrong kind fails with a ClassCastException when the animation ends. The time that kind 0 stores
 * in achievementValue is what kind 1 later measures against.
 */
package Y;

import X.AnimationMode5;
import X.AnimationState9;
import X.DelayedActionA;
import X.DelayedActionB;
import X.DelayedActionC;
import X.FinishEncourageUtils;
import X.IntHolder;
import X.PlayableAnimationView;
import X.ProgressWidget;
import X.RefreshHeader;
import X.RefreshListener11;
import X.StageAnimationListener;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;

import java.util.List;

public class ALAdapterS14S0110000_34 extends AnimatorListenerAdapter {
    /**
     * Picks the handler in onAnimationEnd; any value outside 0 to 3 falls through to the empty
     * default of AnimatorListenerAdapter.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: for 0 it gates the whole handler, for 1 it picks which stage is
     * reported, for 2 it is passed on as is, and for 3 it decides whether headers get
     * onRefreshStart.
     */
    public boolean flag;
    /**
     * Kept untyped because the two constructors store different owner types; each handler casts it
     * for its own kind.
     */
    public Object owner;

    public ALAdapterS14S0110000_34(AnimationState9 animationState9, boolean z, int kind) {
        this.kind = kind;
        this.owner = animationState9;
        this.flag = z;
    }

    public ALAdapterS14S0110000_34(EndIncentiveSettlementFragment endIncentiveSettlementFragment, boolean z, int kind) {
        this.kind = kind;
        this.owner = endIncentiveSettlementFragment;
        this.flag = z;
    }

    /**
     * Does nothing when flag is false. For LOP and ACHIEVEMENT it stamps achievementValue, plays
     * the animation view if one exists and posts a follow-up action, after 3000 ms and 1100 ms
     * respectively; every other settlement type without a case returns at once.
     */
    public static final void onSettlementAnimationEnd(ALAdapterS14S0110000_34 adapter, Animator animator) {
        if (adapter.flag) {
            EndIncentiveSettlementFragment owner = (EndIncentiveSettlementFragment) adapter.owner;
            switch (owner.settlementType) {
                case LOP: {
                    owner.achievementValue = SystemClock.uptimeMillis();
                    PlayableAnimationView animationView = owner.getAnimationView();
                    if (animationView != null) {
                        animationView.playAnimation();
                    }
                    ViewUtils5.postDelayed(3000L, owner.getMainHandler(), DelayedActionA.INSTANCE);
                    return;
                }
                case ACHIEVEMENT: {
                    owner.achievementValue = SystemClock.uptimeMillis();
                    PlayableAnimationView animationView = owner.getAnimationView();
                    if (animationView != null) {
                        animationView.playAnimation();
                    }
                    ViewUtils5.postDelayed(1100L, owner.getMainHandler(), DelayedActionB.INSTANCE);
                    return;
                }
                case LIVE_JOURNEY: {
                    AnchorFinishEncourageData anchorFinishEncourageData = owner.anchorData;
                    if (anchorFinishEncourageData != null) {
                        AnchorFinishEncourageData.LiveJourneyInfo liveJourneyInfo = anchorFinishEncourageData.liveJourneyInfo;
                        if (liveJourneyInfo != null) {
                            List<AnchorFinishEncourageData.Task> list = liveJourneyInfo.taskList;
                            // The pulse runs only with at least one journey task and an existing
                            // integral layout; otherwise this stage ends without any animation or
                            // delayed action.
                            if (list != null && list.size() > 0 && owner.getIntegralLayout() != null) {
                                // The counter starts at 1 and, with the reward count, is handed to
                                // StageAnimationListener along with all four animators.
                                IntHolder counter = new IntHolder();
                                counter.element = 1;
                                int size = owner.rewardAmounts.size();
                                // Two pulse halves share one playTogether set but use different
                                // start delays: the grow from 0.9 to 1.1 runs from 200 to 300 ms,
                                // and the shrink from 1.1 to 1.0 runs from 300 to 400 ms, so they
                                // play back to back.
                                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(owner.getIntegralLayout(), View.SCALE_X, new float[]{0.9f, 1.1f});
                                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(owner.getIntegralLayout(), View.SCALE_Y, new float[]{0.9f, 1.1f});
                                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(owner.getIntegralLayout(), View.SCALE_X, new float[]{1.1f, 1.0f});
                                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(owner.getIntegralLayout(), View.SCALE_Y, new float[]{1.1f, 1.0f});
                                ofFloat.setDuration(100);
                                ofFloat2.setDuration(100);
                                ofFloat3.setDuration(100);
                                ofFloat4.setDuration(100);
                                ofFloat.setStartDelay(200);
                                ofFloat2.setStartDelay(200);
                                ofFloat3.setStartDelay(300);
                                ofFloat4.setStartDelay(300);
                                // Kept on the owner rather than in a local so the set can be
                                // reached from outside this handler; each step below reads the
                                // field again before using it.
                                owner.fadeAnimatorSet = new AnimatorSet();
                                AnimatorSet animatorSet = owner.fadeAnimatorSet;
                                if (animatorSet != null) {
                                    animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3, ofFloat4});
                                }
                                animatorSet = owner.fadeAnimatorSet;
                                if (animatorSet != null) {
                                    animatorSet.addListener(new StageAnimationListener(counter, size, owner, ofFloat, ofFloat2, ofFloat3, ofFloat4));
                                }
                                animatorSet = owner.fadeAnimatorSet;
                                if (animatorSet != null) {
                                    animatorSet.start();
                                }
                                // The extra follow-up action after 1800 ms is posted only when the
                                // journey was achieved.
                                if (owner.liveJourneyAchieved) {
                                    ViewUtils5.postDelayed(1800L, owner.getMainHandler(), DelayedActionC.INSTANCE);
                                }
                            }
                        }
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Sets settleAllowed before checking flag, so settling is unlocked in both branches. The
     * elapsed time is measured from the achievementValue stamped when kind 0 ran.
     */
    public static final void onReportAnimationEnd(ALAdapterS14S0110000_34 adapter, Animator animator) {
        EndIncentiveSettlementFragment owner = (EndIncentiveSettlementFragment) adapter.owner;
        owner.settleAllowed = true;
        if (adapter.flag) {
            // "click" only when auto mode is off and the user clicked; for example isAutoMode
            // false with clickedByUser true gives "click", while any auto-mode case gives "auto".
            String trigger = !owner.isAutoMode && owner.clickedByUser ? "click" : "auto";
            FinishEncourageUtils.reportGifFinish(2700L, SystemClock.uptimeMillis() - owner.achievementValue, "achievement", trigger);
            return;
        }
        String trigger = !owner.isAutoMode && owner.clickedByUser ? "click" : "auto";
        FinishEncourageUtils.reportGifFinish(1700L, SystemClock.uptimeMillis() - owner.achievementValue, "live_journey", trigger);
    }

    /**
     * Hands the stored flag straight to the owner's direct-loading state.
     */
    public static final void onLoadingStateEnd(ALAdapterS14S0110000_34 adapter, Animator animator) {
        ((AnimationState9) adapter.owner).setStateDirectLoading(adapter.flag);
    }

    public static final void onRefreshAnimationEnd(ALAdapterS14S0110000_34 adapter, Animator animator) {
        AnimationState9 owner = (AnimationState9) adapter.owner;
        // The timestamp and the Refreshing state are set before any header or the listener is
        // called, so each of them is called with the owner already in that state.
        owner.recommendLoader = System.currentTimeMillis();
        owner.setRefreshState(AnimationMode5.Refreshing);
        RefreshHeader header = owner.primaryHeader;
        if (header != null) {
            if (adapter.flag) {
                header.onRefreshStart();
            }
        } else if (owner.secondaryHeader == null) {
            owner.finishRefresh(3000, Boolean.valueOf(false), true);
        }
        RefreshListener11 refreshListener11 = owner.refreshListener;
        if (refreshListener11 != null) {
            // The third argument is the trigger distance, truncated to int: a headerHeight of 200
            // and a triggerRatio of 0.5 give 100.
            refreshListener11.onRefresh(owner, owner.headerHeight, (int) (owner.triggerRatio * owner.headerHeight));
        }
        RefreshHeader header2 = owner.secondaryHeader;
        // The secondary header is only started when the listener is a ProgressWidget;
        // startAnimation runs whether flag is set or not.
        if (header2 != null && owner.refreshListener instanceof ProgressWidget) {
            if (adapter.flag) {
                header2.onRefreshStart();
            }
            owner.secondaryHeader.startAnimation();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Each case delegates to the static handler for that kind and returns, so only one handler
        // runs per animation end.
        switch (this.kind) {
            case 0:
                onSettlementAnimationEnd(this, animator);
                return;
            case 1:
                onReportAnimationEnd(this, animator);
                return;
            case 2:
                onLoadingStateEnd(this, animator);
                return;
            case 3:
                onRefreshAnimationEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
