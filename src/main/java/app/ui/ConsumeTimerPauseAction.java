/*
 * Function0 that pauses ConsumeTimeController's tick, folds the running interval into its elapsed
 * total, posts that total to the main handler to be saved, then notifies observers.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeTimerPauseAction extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        ConsumeTimeController obj = ConsumeTimeController.INSTANCE;
        obj.getClass();
        // Only a running timer has a pending tick to cancel; the flag is cleared with it so a
        // later resume can post a new tick.
        if (ConsumeTimeController.timerRunning) {
            ConsumeTimeController.timerRunning = false;
            Handler handler = ConsumeTimeController.handler;
            Runnable runnable = ConsumeTimeController.tickRunnable;
            handler.removeCallbacks(runnable);
        }
        // Accumulating before elapsedTime is read makes the saved value include the interval that
        // ran up to this pause.
        ConsumeTimeController.accumulateTime();
        long j = ConsumeTimeController.elapsedTime;
        Handler handler2 = MainHandlerProvider3.getHandler();
        // The storage write runs later on the main handler, not inside this call.
        Runnable task = new ConsumeTimeSaveTask(j);
        ViewUtils5.postRunnable(handler2, task);
        ConsumeTimeController.notifyChanged();
        return Unit.INSTANCE;
    }

    public ConsumeTimerPauseAction() {
        super(0);
    }
}
