package app.ui;

import kotlin.Lazy;

public final class ColdBootMaxCacheHolder {
    /**
     * Shared static value, computed by ColdBootMaxCacheSupplier.
     */
    public static final Lazy maxCacheProportion = LazyFactory2.create(new ColdBootMaxCacheSupplier());
}
