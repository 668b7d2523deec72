/*
 * Watches countdown state changes for a CountDownSingleEntity and calls resetState on it when the
 * state becomes idle or finished. The ongoing state and fan-ticket messages are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.CountDownSingleEntity;

public final class CountDownSingleListener implements CountdownStateListener {
    public final CountDownSingleEntity entity;

    public CountDownSingleListener(CountDownSingleEntity countDownSingleEntity) {
        this.entity = countDownSingleEntity;
    }

    @Override
    public final void onIdleState(CountdownGuestInfo countdownGuestInfo) {
        this.entity.resetState();
    }

    /**
     * Entering the ongoing state leaves the entity untouched.
     */
    @Override
    public final void onOngoingState(CountdownGuestInfo countdownGuestInfo) {
    }

    @Override
    public final void onFinishedState(CountdownGuestInfo countdownGuestInfo) {
        this.entity.resetState();
    }

    @Override
    public final void onFanTicketMessage(CountDownFanTicketData countDownFanTicketData) {
    }
}
