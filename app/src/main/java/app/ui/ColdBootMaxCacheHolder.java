/*
 * Computes the cold-boot max cache proportion once, on first access, through
 * ColdBootMaxCacheSupplier.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdBootMaxCacheHolder {
    public static final Lazy maxCacheProportion = LazyKt.lazy(new ColdBootMaxCacheSupplier());
}
