/*
 * Tick listener for CountdownHolder2. On every tick it recomputes the time left from the wall
 * clock and either refreshes the holder's text or ends the countdown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownTickListener3 implements CountdownListener {
    public final CountdownHolder2 holder;
    public final Function0<Unit> finishAction;
    /**
     * onTick multiplies this by 1000, so it holds the end time in seconds.
     */
    public final long totalMillis;

    public CountdownTickListener3(long j, CountdownHolder2 countdownHolder2, Function0<Unit> function0) {
        this.totalMillis = j;
        this.holder = countdownHolder2;
        this.finishAction = function0;
    }

    /**
     * Left empty because the timer in use never runs out; finishing is handled in onTick.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTick(long j) {
        // The timer's own remaining value is ignored. For example, an end of 100 s and a clock of
        // 99500 ms give 500 ms, which ends the countdown.
        long j2 = (this.totalMillis * 1000) - System.currentTimeMillis();
        if (j2 <= 1000) {
            HighlightCountDownTimer highlightCountDownTimer = this.holder.countDownTimer;
            if (highlightCountDownTimer != null) {
                highlightCountDownTimer.cancel();
            }
            this.finishAction.invoke();
            return;
        }
        this.holder.setCountdownTextView(j2);
    }
}
