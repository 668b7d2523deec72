/*
 * Hands tasks to the executor stored under 0 in IdleTaskScheduler2.executors, whatever the number
 * argument is, and always returns null. If no executor is stored there, the task is dropped
 * without any signal to the caller.
 */
package app.ui;

import Y.ARunnableS13S1300000_23;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class BackgroundTaskRunner2 implements TaskRunner9 {
    public static final BackgroundTaskRunner2 INSTANCE = new BackgroundTaskRunner2();

    @Override
    public Object schedule(Integer num, String str, Function0<? extends Object> function0, Function0<? extends Object> function02) {
        Executor executor = IdleTaskScheduler2.executors.get(0);
        if (executor != null) {
            // The number still goes into the runnable, with mode 0, alongside both blocks and the
            // name.
            executor.execute(new ARunnableS13S1300000_23(num, function0, str, function02, 0));
        }
        return null;
    }
}
