/*
 * Uses the number argument as a key into IdleTaskScheduler2.executors, defaulting to 0 when it is
 * null, and runs the block there. A missing executor drops the task, and the result is always
 * null.
 */
package app.ui;

import Y.ARunnableS25S1200000_23;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class ExecutorTaskRunner implements TaskRunner9 {
    public static final ExecutorTaskRunner INSTANCE = new ExecutorTaskRunner();

    @Override
    public Object schedule(Integer num, String str, Function0<? extends Object> block, Function0<? extends Object> function0) {
        int i2;
        if (num != null) {
            i2 = num.intValue();
        } else {
            i2 = 0;
        }
        Executor executor = IdleTaskScheduler2.executors.get(i2);
        if (executor != null) {
            // Only the blocks and name reach the runnable, with mode 1; for example, num 2 selects
            // the executor stored under 2 and is then unused.
            executor.execute(new ARunnableS25S1200000_23(block, function0, str, 1));
        }
        return null;
    }
}
