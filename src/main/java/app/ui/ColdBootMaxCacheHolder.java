package app.ui;

public final class ColdBootMaxCacheHolder {
    /**
     * Shared static value, computed by ColdBootMaxCacheSupplier.
     */
    public static final DeferredValue2 maxCacheProportion = LazyFactory2.create(new ColdBootMaxCacheSupplier());
}
