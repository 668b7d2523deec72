/*
 * Stores a weak reference to a cached source in the shared registry, keyed by its observer; for
 * example, an observer of class app.ui.Foo with hashCode 42 gives "class app.ui.Foo_42".
 */
package app.ui;

public final class CacheRegistrar {
    public final static void register(CacheObserver cacheObserver, BaseCachedSource baseCachedSource) {
        WeakRefRegistry weakRefRegistry = WeakRefRegistry.INSTANCE;

        String key = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.newBuilder().append(cacheObserver.getClass()).append('_').append(cacheObserver.hashCode()));
        WeakRefMap refs = weakRefRegistry.refs;

        // Only a weak reference is stored, so registering does not keep the source reachable.
        KeyedWeakReference keyedWeakReference = new KeyedWeakReference(key, baseCachedSource, refs.queue);
        refs.map.put(key, keyedWeakReference);
    }
}
