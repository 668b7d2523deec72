package app.ui;

/**
 * Static coroutine scope on the I/O dispatcher with its own job.
 */
public final class NetworkScopeHolder {
    public static final ScopeHolder ioScope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher.plus(JobFactory.create()));
}
