/*
 * Creates five cache delegates in a static initializer, each wrapping its own factory with
 * LazyFactory2.lazy. The page, task, aweme and fallback factories each produce an empty
 * ConcurrentHashMap when invoked.
 */
package app.ui;

public final class CacheHolder5 {
    public static final DeferredValue2 awemeCache$delegate;
    public static final DeferredValue2 fallbackCache$delegate;
    public static final DeferredValue2 pageCache$delegate;
    public static final DeferredValue2 primaryCache$delegate;
    public static final DeferredValue2 taskCache$delegate;

    static {
        // The primary cache uses PrimaryCacheInitializer, while the fallback cache is the one
        // built from PrimaryCacheFactory.
        primaryCache$delegate = LazyFactory2.lazy(new PrimaryCacheInitializer());
        pageCache$delegate = LazyFactory2.lazy(new PageCacheFactory());
        taskCache$delegate = LazyFactory2.lazy(new TaskCacheFactory());
        awemeCache$delegate = LazyFactory2.lazy(new AwemeCacheFactory());
        fallbackCache$delegate = LazyFactory2.lazy(new PrimaryCacheFactory());
    }
}
