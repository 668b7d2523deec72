/*
 * Adapts the shared TaskExecutor to java.util.concurrent.Executor by always posting tasks, never
 * running them inline.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        TaskExecutor.getInstance().post(runnable);
    }
}
