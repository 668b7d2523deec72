/*
 * Completes a finished-one condition on any idle or finish transition, with no check of other
 * countdowns. Each of these transitions logs which one matched and reports true to the condition's
 * callback, if one is set. Fan-ticket and ongoing events are ignored. Every such transition
 * reports again, so the callback can be called repeatedly.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CountdownFinishedOneCondition;

public final class FinishedOneListener implements CountdownStateListener {

    public final CountdownFinishedOneCondition condition;

    public FinishedOneListener(CountdownFinishedOneCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onIdleState(CountdownGuestInfo info) {
        condition.logConditionMatch("observe toStateIdle");
        OngoingCallback callback = condition.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onFanTicketChanged(CountDownFanTicketData data) {
    }

    @Override
    public void onOngoingState(CountdownGuestInfo info) {
    }

    @Override
    public void onFinishState(CountdownGuestInfo info) {
        condition.logConditionMatch("observe toStateFinish");
        OngoingCallback callback = condition.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
