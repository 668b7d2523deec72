/*
 * Compares each observed current time against a fixed endTime. While the remaining time is in
 * range and the view is not recording, it launches a coroutine that pushes a progress value to the
 * countdown display; once endTime is reached it calls onFinished.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownObserver2<T> implements ValueObserver {
    public final long endTime;
    public final SlowMotionRecordingTimeComponent component;
    public final Function0<Unit> onFinished;

    @Override
    public final void onChanged(Object value) {
        // A null value is skipped entirely, so neither branch runs.
        Long current = (Long) value;
        if (current != null) {
            long remaining = endTime - current;
            // While 1 to 3 seconds remain, map the remaining time onto the countdown display
            if (1000L <= remaining && remaining < 3001L && !component.getRecordingView().isRecording()) {
                long maxValue = 180;
                // Integer division, then distance from 180: remaining 3000 gives |0|, 2000 gives
                // |120-180| = 60, 1500 gives 90, 1000 gives |60-180| = 120.
                int progress = (int) Math.abs(maxValue * remaining / 3000 - maxValue);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(component);
                CoroutineDispatcherBase dispatcher = CoroutineDispatchers.main;
                CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new CountdownSeekContinuation(component, progress, null), 2);
            }
            // True on every update at or past endTime, so onFinished can run more than once.
            if (remaining <= 0L) {
                onFinished.invoke();
            }
        }
    }

    public CountdownObserver2(long endTime, SlowMotionRecordingTimeComponent component, Function0<Unit> onFinished) {
        this.endTime = endTime;
        this.component = component;
        this.onFinished = onFinished;
    }
}
