/*
 * Completes a finished-all condition on idle or finish transitions, but only when the shared SEI
 * handler doesn't report ONGOING. A match is logged and true is sent to the condition's callback,
 * if one is set. Fan-ticket and ongoing events are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CountdownFinishedAllCondition;

public final class FinishedAllListener implements CountdownStateListener {

    public final CountdownFinishedAllCondition condition;

    public final void finishIfNotOngoing() {
        AudienceSeiHandler seiHandler = CountDownServiceHelper.getSeiHandler();
        // A missing handler yields null, and null differs from ONGOING, so the condition
        // completes. Example: handler in FINISH completes it, handler in ONGOING blocks it.
        if ((seiHandler != null ? seiHandler.getState() : null) != CountdownState7.ONGOING) {
            condition.logConditionMatch("toStateIdle");
            OngoingCallback callback = condition.callback;
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    public FinishedAllListener(CountdownFinishedAllCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onIdleState(CountdownGuestInfo info) {
        finishIfNotOngoing();
    }

    @Override
    public void onFinishState(CountdownGuestInfo info) {
        finishIfNotOngoing();
    }

    @Override
    public void onFanTicketChanged(CountDownFanTicketData data) {
    }

    @Override
    public void onOngoingState(CountdownGuestInfo info) {
    }
}
