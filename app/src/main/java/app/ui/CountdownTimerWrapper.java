/*
 * Adapts Android's CountDownTimer to two callbacks: each tick passes the remaining milliseconds
 * and a first-tick flag, and completion marks the shared holder finished before the finish
 * callback runs.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountdownTimerWrapper extends CountDownTimer {
    public final Function0<Unit> finishCallback;
    public final Function2<Long, Boolean, Unit> tickCallback;
    public boolean firstTick = true;
    public final BooleanHolder finished;

    public CountdownTimerWrapper(Function2<? super Long, ? super Boolean, Unit> tickCallback, BooleanHolder finished, Function0<Unit> finishCallback, long millisInFuture) {
        // The tick interval is fixed at 1000 ms; only the total duration comes from the caller.
        super(millisInFuture, 1000);
        this.tickCallback = (Function2<Long, Boolean, Unit>) tickCallback;
        this.finished = finished;
        this.finishCallback = finishCallback;
    }

    @Override
    public final void onFinish() {
        // Set before the callback runs, so the callback already sees the timer as finished.
        this.finished.element = true;
        this.finishCallback.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The first onTick passes true and every later one passes false, because the flag is
        // cleared right after.
        this.tickCallback.invoke(Long.valueOf(millisUntilFinished), Boolean.valueOf(this.firstTick));
        if (this.firstTick) {
            this.firstTick = false;
        }
    }
}
