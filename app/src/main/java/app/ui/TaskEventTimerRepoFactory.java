/*
 * Kotlin zero-argument lambda that returns the Keva repository named task_event_timer_pendant each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskEventTimerRepoFactory extends Lambda implements Function0 {
    public TaskEventTimerRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("task_event_timer_pendant");
    }
}
