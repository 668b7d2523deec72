/*
 * Function that, when invoked, submits a RunnableTask built with 44 to the executor from
 * ExecutorHolder11 and returns null.
 */
package app.ui;

import tasks.RunnableTask;

import kotlin.jvm.functions.Function0;

public final class ExecutorTaskInvoker implements Function0 {
    @Override
    public final Object invoke() {
        ExecutorHolder11.getExecutor().execute(new RunnableTask(44));
        return null;
    }
}
