/*
 * Holds a closable coroutine scope built lazily from an executor. The first getValue creates it
 * with a new job and a dispatcher over the executor and caches it, and later calls return that
 * same instance.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class LazyCoroutineScopeHolder implements DeferredValue2 {
    public ClosableCoroutineScope scope;

    public final Executor executor;

    // Creates the scope on first access, backed by the given executor.
    @Override
    public final ClosableCoroutineScope getValue() {
        ClosableCoroutineScope closableCoroutineScope = this.scope;
        // A cached scope is returned as is, so every caller shares one job and closing it affects
        // them all.
        if (closableCoroutineScope != null) {
            return closableCoroutineScope;
        }
        ClosableCoroutineScope scope = new ClosableCoroutineScope(CoroutineContexts.combine(JobFactory.createJob(), ExecutorDispatchers.fromExecutor(this.executor)));
        this.scope = scope;
        return scope;
    }

    public LazyCoroutineScopeHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
