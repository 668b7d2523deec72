/*
 * Completes a reach-goal condition from fan-ticket updates. When an update's score is at or above
 * its target, it logs a match and reports true to the condition's callback, if one is set. State
 * transitions are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CountdownReachGoalOneCondition;

public final class CountdownReachGoalListener implements CountdownStateListener {

    public final CountdownReachGoalOneCondition condition;

    public CountdownReachGoalListener(CountdownReachGoalOneCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onFanTicketChanged(CountDownFanTicketData data) {
        // An equal score passes: score 100 with target 100 reports a match. Every later qualifying
        // update reports again, so the callback can fire more than once.
        if (data.score >= data.targetScore) {
            condition.logConditionMatch("match score");
            OngoingCallback callback = condition.callback;
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    @Override
    public void onIdleState(CountdownGuestInfo info) {
    }

    @Override
    public void onOngoingState(CountdownGuestInfo info) {
    }

    @Override
    public void onFinishState(CountdownGuestInfo info) {
    }
}
