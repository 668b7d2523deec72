/*
 * Relays countdown events for the battling match state to that state's data channel under the
 * BattleTimeLeftChannel key. Each tick sends an event built from the stored timeEvent with the new
 * left time. Finish sends an event with zero left and the saved endTime. It then starts a
 * main-thread timer and writes the timer's subscription into the shared state's
 * countDownDisposable field.
 */
package app.ui;

import Y.CallbackConsumer6;

import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class BattlingCountDown implements CountDownCallback {
    public final MultiMatchStateBattling context;
    public final BattleTimeEvent timeEvent;
    public final long endTime;

    public BattlingCountDown(MultiMatchStateBattling context, BattleTimeEvent timeEvent, long endTime) {
        this.context = context;
        this.timeEvent = timeEvent;
        this.endTime = endTime;
    }

    @Override
    public final void onTick(long leftTime) {
        // A null matchContext or a null channel both lead to c being null, so the event is dropped
        // without error.
        DataChannel c = context.matchContext == null?null:context.matchContext.getDataChannel();
        if (c != null) {
            c.nU(BattleTimeLeftChannel.class, BattleTimeEvent.withLeftTime(timeEvent, leftTime));
        }

    }

    @Override
    public final void onFinish() {
        Logger.info("MultiMatchStateBattling", "MatchCountDown, finish");
        DataChannel c = context.matchContext == null?null:context.matchContext.getDataChannel();
        if (c != null) {
            // The zero left time is fixed here, whatever value the last tick carried.
            c.nU(BattleTimeLeftChannel.class, new BattleTimeEvent(0L, endTime));
        }

        // Wait for the configured extra battle time before continuing
        context.countDownDisposable = (TimerSubscription) TimerObservable.timer(LiveTimeIncrementForBattleSetting.INSTANCE.getValue(), TimeUnit.SECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new CallbackConsumer6(context, 254), new CallbackConsumer6(context, 255));
    }
}
