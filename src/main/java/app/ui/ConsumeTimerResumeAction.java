/*
 * Function0 that restarts ConsumeTimeController's tick after a pause and notifies observers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeTimerResumeAction extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ConsumeTimeController obj = ConsumeTimeController.INSTANCE;
        obj.getClass();
        // Starts only while playback is on and no tick is pending, so repeated resumes never post
        // a second tick; the first tick fires after 1000 ms.
        if (ConsumeTimeController.isPlaying && !ConsumeTimeController.timerRunning) {
            ConsumeTimeController.timerRunning = true;
            ViewUtils5.postDelayed(1000L, ConsumeTimeController.handler, ConsumeTimeController.tickRunnable);
        }
        // Observers are notified even when nothing was started.
        ConsumeTimeController.notifyChanged();
        return Unit.INSTANCE;
    }

    public ConsumeTimerResumeAction() {
        super(0);
    }
}
