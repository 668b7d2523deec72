/*
 * Keeps at most one countdown running: starting a new one cancels the previous one, and cancel()
 * stops the timer and forgets it. CountdownTickTimer reads the shared timer field to cancel itself
 * and clears it when it finishes.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimerHolder {
    public CountDownTimer timer;

    public final void cancel() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
    }

    public final void start(long endTimeMillis, Function0 onFinish, Function1 onTick) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The run length is the end time plus 100000 ms, so an end of 1,000,000 gives 1,100,000
        // ms; the end-time check in onTick stops the work earlier.
        long totalMillis = endTimeMillis + 100000;
        try {
            this.timer = new CountdownTickTimer(endTimeMillis, onTick, this, onFinish, totalMillis).start();
        } catch (Exception e) {
            // If start fails, only the exception message is reported, and the field is left
            // unchanged.
            ErrorReporter12.report(ErrorCode12.ERR98, new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CountDownTimer Exception: ").append(e.getMessage()))), null);
        }
    }
}
