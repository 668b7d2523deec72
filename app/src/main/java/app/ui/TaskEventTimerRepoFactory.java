package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Each call fetches the Keva repo for pendant task event timers.
 */
public final class TaskEventTimerRepoFactory extends LambdaBase implements Function0 {
    public TaskEventTimerRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("task_event_timer_pendant");
    }
}
