package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static holder of a concurrent job cache keyed by arbitrary objects and a lazily created service.
 */
public final class GiftStateHolder {
    public static final ConcurrentHashMap<Object, Job2> cache = new ConcurrentHashMap<>();
    public static final DeferredValue2 lazyService = LazyFactory2.create(new LazyServiceProvider());
}
