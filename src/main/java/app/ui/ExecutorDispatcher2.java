/*
 * Adapts an ExecutorService into a coroutine dispatcher by running each dispatched block on that
 * executor.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher2 extends CoroutineContextHolder4 {
    public final ExecutorService executor;
    public ExecutorDispatcher2(ExecutorService executor) {
        this.executor = executor;
    }

    public final void dispatch(CoroutineContext context, Runnable block) {
        // A rejected block is caught here, so dispatch returns normally and that block does not
        // run.
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
        }
    }

    public final CoroutineContext plus(CoroutineContext context) {
        return super.plus(context);
    }
}
