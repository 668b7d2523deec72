package app.ui;

import kotlin.Lazy;

public final class AbCacheOptFlags {

    public static final AbCacheOptFlags INSTANCE = new AbCacheOptFlags();

    /**
     * All three bit suppliers decode this one shared deferred int.
     */
    public static final Lazy abCacheOptValue = LazyFactory2.createDefault(new AbCacheOptSupplier());
}
