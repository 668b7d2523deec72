/*
 * Wraps a coroutine context as a closable scope, so ending the scope with close cancels the job
 * held in that context and the work running under it.
 */
package app.ui;

import kotlinx.coroutines.JobKt;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public final class ClosableCoroutineScope implements Closeable, CoroutineContextHolder {
    public final CoroutineContext context;

    public ClosableCoroutineScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final void close() {
        // Cancels with a null cause. If the context holds no job, nothing is cancelled.
        JobKt.cancel(this.context, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
