/*
 * Relays countdown events for the matching state to the state's data channel under the
 * BattleTimeLeftChannel key. onTick derives each event from the stored timeEvent with the current
 * left time. onFinish sends a zero-left event carrying endTime. It then schedules a main-thread
 * timer for the configured extra seconds and stores the timer's subscription on the state object,
 * overwriting any subscription held there.
 */
package app.ui;

import Y.CallbackConsumer6;

import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class MatchingCountDown implements CountDownCallback {
    public final MultiMatchStateMatching context;
    public final BattleTimeEvent timeEvent;
    public final long endTime;

    public MatchingCountDown(MultiMatchStateMatching context, BattleTimeEvent timeEvent, long endTime) {
        this.context = context;
        this.timeEvent = timeEvent;
        this.endTime = endTime;
    }

    @Override
    public final void onTick(long leftTime) {
        // The tick is sent only when both the match context and its data channel exist; otherwise
        // nothing happens.
        DataChannel c = context.matchContext == null?null:context.matchContext.getDataChannel();
        if (c != null) {
            c.nU(BattleTimeLeftChannel.class, BattleTimeEvent.withLeftTime(timeEvent, leftTime));
        }
    }

    @Override
    public final void onFinish() {
        Logger.info("MultiMatchStateMatching", "MatchCountDown, finish");
        DataChannel c = context.matchContext == null?null:context.matchContext.getDataChannel();
        if (c != null) {
            // endTime is taken from the constructor, not from timeEvent, so the final event keeps
            // the end time the countdown was created with.
            c.nU(BattleTimeLeftChannel.class, new BattleTimeEvent(0L, endTime));
        }
        // Wait for the configured extra battle time before continuing
        context.countDownDisposable = (TimerSubscription) TimerObservable.timer(LiveTimeIncrementForBattleSetting.INSTANCE.getValue(), TimeUnit.SECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new CallbackConsumer6(context, 1), new CallbackConsumer6(context, 2));
    }
}
