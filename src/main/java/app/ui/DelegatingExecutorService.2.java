/*
 * Forwards execute and the lifecycle methods of an ExecutorService to a wrapped instance; its
 * other methods come from ExecutorServiceBase.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends ExecutorServiceBase {
    /**
     * The class is not final, but each forwarding method is, so a subclass can't change where
     * these calls go.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService service) {
        // getClass() throws NullPointerException for a null service, so a null delegate fails at
        // construction.
        service.getClass();
        this.delegate = service;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    /**
     * Appends the delegate's string form in square brackets after super.toString().
     */
    @Override
    public final String toString() {
        String obj = super.toString();
        Object obj2 = this.delegate;
        return obj + "[" + obj2 + "]";
    }
}
