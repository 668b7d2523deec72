/*
 * Holds three shared DeferredValue2 fields, each made by passing one factory (ScopeFactory,
 * ConcurrentMapFactory4, SchedulerFactory) to LazyFactory2.lazy.
 */
package app.ui;

public final class CoroutineScopes {
    public static final DeferredValue2 defaultScope = LazyFactory2.lazy(new ScopeFactory());
    public static final DeferredValue2 concurrentMaps = LazyFactory2.lazy(new ConcurrentMapFactory4());
    public static final DeferredValue2 dispatcherFactory = LazyFactory2.lazy(new SchedulerFactory());
}
