/*
 * Dispatcher that runs each block on the wrapped executor and catches any throwable from execute,
 * so dispatch itself never throws.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher4 extends CoroutineDispatcher2 {
    public final ExecutorService executor;

    public ExecutorDispatcher4(WorkerExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            this.executor.execute(block);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // When execute fails, for example because the task is rejected, the error is wrapped
            // but not rethrown, and the block does not run.
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
