/*
 * Android CountDownTimer that ticks once a second but measures the time left against a fixed end
 * time on the wall clock, not against its own countdown. While time remains, it passes the
 * remaining milliseconds to the tick callback. Once the end time has passed, it cancels whatever
 * timer the shared holder currently references and then runs the finish callback.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTickTimer extends CountDownTimer {
    public final long endTimeMillis;
    public final Function1<Long, Unit> onTick;
    public final CountdownTimerHolder holder;
    public final Function0<Unit> onFinish;

    public CountdownTickTimer(long endTimeMillis, Function1<? super Long, Unit> onTick, CountdownTimerHolder holder, Function0<Unit> onFinish, long totalMillis) {
        // Ticks come every 1000 ms, and totalMillis only caps how long the timer can run.
        super(totalMillis, 1000);
        this.endTimeMillis = endTimeMillis;
        this.onTick = (Function1<Long, Unit>) onTick;
        this.holder = holder;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long remainingMillis = endTimeMillis - System.currentTimeMillis();
        if (remainingMillis > 0) {
            Function1<Long, Unit> function1 = this.onTick;
            if (function1 != null) {
                function1.invoke(Long.valueOf(remainingMillis));
                return;
            }
            return;
        }
        CountDownTimer countDownTimer = this.holder.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Function0<Unit> function0 = this.onFinish;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Runs only when totalMillis has fully elapsed, and it just clears the holder's reference; the
     * finish callback is invoked from onTick instead.
     */
    @Override
    public void onFinish() {
        this.holder.timer = null;
    }
}
