package app.ui;

public final class AbCacheOptFlags {

    public static final AbCacheOptFlags INSTANCE = new AbCacheOptFlags();

    /**
     * All three bit suppliers decode this one shared deferred int.
     */
    public static final DeferredValue2 abCacheOptValue = LazyFactory2.createDefault(new AbCacheOptSupplier());
}
