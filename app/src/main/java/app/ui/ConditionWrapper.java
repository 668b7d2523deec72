/*
 * Wraps a Condition so callers can check afterwards whether signalAll was ever called. Every other
 * method forwards unchanged to the delegate. The signalled flag is set only by signalAll, never by
 * signal, and nothing here clears it again.
 */
package app.ui;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/**
 * A wrapper for Condition to track signalAll state
 */
public final class ConditionWrapper implements Condition {
    
    /**
     * All waiting and signalling go through this condition, so the lock that created it must be
     * held around each call, as the Condition contract requires.
     */
    public final Condition delegate;
    public boolean signalled;

    public ConditionWrapper(Condition delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void await() {
        try {
            // await() declares no checked exception, so an InterruptedException from the delegate
            // passes through rethrow unchanged instead of being wrapped.
            delegate.await();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final boolean await(long time, TimeUnit unit) throws InterruptedException {
        return delegate.await(time, unit);
    }

    @Override
    public final long awaitNanos(long nanosTimeout) throws InterruptedException {
        return delegate.awaitNanos(nanosTimeout);
    }

    @Override
    public final void awaitUninterruptibly() {
        delegate.awaitUninterruptibly();
    }

    @Override
    public final boolean awaitUntil(Date deadline) throws InterruptedException {
        return delegate.awaitUntil(deadline);
    }

    @Override
    public final void signal() {
        delegate.signal();
    }

    @Override
    public final void signalAll() {
        delegate.signalAll();
        // Set only after the delegate has woken its waiters.
        signalled = true;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so t itself is thrown; the RuntimeException return
        // type only lets a caller write "throw rethrow(t)".
        throw (T) t;
    }
}
