/*
 * Wraps the given runnable in a RunnableCallable and submits that to TaskRunner, discarding
 * whatever submit returns.
 */
package app.ui;

import app.lambda.RunnableCallable;

public final class ExecutorHelperKt {
    public static final void postRunnable(Runnable runnable) {
        TaskRunner.submit(new RunnableCallable(runnable, 8));
    }
}
