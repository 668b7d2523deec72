/*
 * Holds the single lazily read ab_cache_opt integer that the bit suppliers mask.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbCacheOptFlags {

    public static final AbCacheOptFlags INSTANCE = new AbCacheOptFlags();

    /**
     * Read once, on the first getValue, and then cached, so later changes to the stored value are
     * not seen.
     */
    public static final Lazy abCacheOptValue = LazyKt.lazy(new AbCacheOptSupplier());
}
