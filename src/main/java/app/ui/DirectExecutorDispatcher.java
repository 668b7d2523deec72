/*
 * Coroutine dispatcher that passes each dispatched block straight to the wrapped executor; plus
 * only delegates to the superclass.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;

public final class DirectExecutorDispatcher extends CoroutineDispatcher2 {
    public final ExecutorService executor;

    public DirectExecutorDispatcher(TaskExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // No exception is caught here, so a rejection by the executor reaches whoever called
        // dispatch.
        this.executor.execute(block);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return super.plus(other);
    }
}
