/*
 * Turns countdown state changes into a true or false result for a CountdownOngoingOneCondition.
 * Entering the ongoing state logs a match and reports true. An idle or finished event reports
 * false only after checking that the SEI handler's current state is not ongoing. Fan-ticket
 * messages are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CountdownOngoingOneCondition;

public final class CountdownOngoingOneMatcher implements CountdownStateListener {
    public final CountdownOngoingOneCondition condition;

    public CountdownOngoingOneMatcher(CountdownOngoingOneCondition countdownOngoingOneCondition) {
        this.condition = countdownOngoingOneCondition;
    }

    @Override
    public final void onOngoingState(CountdownGuestInfo countdownGuestInfo) {
        this.condition.logConditionMatch(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("conditionMatch - ")
                        .append("countdown_ongoing_one")
                        .append(" toStateOnGoing")
        ));
        ConditionCallback conditionCallback = this.condition.callback;
        // With no condition callback, the match is only logged.
        if (conditionCallback != null) {
            conditionCallback.onResult(true);
        }
    }

    @Override
    public final void onFinishedState(CountdownGuestInfo countdownGuestInfo) {
        toStateIdle();
    }

    @Override
    public final void onIdleState(CountdownGuestInfo countdownGuestInfo) {
        toStateIdle();
    }

    @Override
    public final void onFanTicketMessage(CountDownFanTicketData countDownFanTicketData) {
    }

    /**
     * Reports false when the SEI handler is missing or its state is anything other than ONGOING.
     * If the handler still says ONGOING, the idle or finished event produces no result at all.
     */
    public final void toStateIdle() {
        AudienceSeiHandler seiHandler = CountDownServiceHelper.getSeiHandler();
        CountdownState7 currentState = seiHandler != null ? seiHandler.getCurrentState() : null;
        if (currentState != CountdownState7.ONGOING) {
            this.condition.logConditionMatch("toStateIdle, false");
            ConditionCallback conditionCallback = this.condition.callback;
            if (conditionCallback != null) {
                conditionCallback.onResult(false);
            }
        }
    }
}
