/*
 * One-shot completion signal: SignalFutureCallback sets succeeded, clears pending, then releases a
 * permit on latch, which wakes a blocked get. get returns 0 on success and -1 otherwise, and
 * cancel always refuses.
 */
package app.ui;

import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignalFuture implements Future<Object> {
    /**
     * pending starts false, so get and isDone do not wait until some caller sets it true.
     */
    public volatile boolean pending;
    public volatile boolean succeeded;
    public final Semaphore latch = new Semaphore(0);

    public SignalFuture() {
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return this.succeeded || !this.pending;
    }

    @Override
    public final Object get() {
        if (!this.succeeded && this.pending) {
            this.latch.acquireUninterruptibly();
        }
        return this.succeeded ? 0 : -1;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException {
        if (!this.succeeded && this.pending) {
            this.latch.tryAcquire(timeout, unit);
        }
        return this.succeeded ? 0 : -1;
    }
}
