package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbCacheOptBitHolder {

    // Each holder reads one bit of the cached ab_cache_opt value.
    public static final Lazy bit1Enabled = LazyKt.lazy(new AbCacheOptBit1Supplier());
    /**
     * Masks 1, 2 and 4 are disjoint, so value 6 turns on bit2 and bit4 only.
     */
    public static final Lazy bit2Enabled = LazyKt.lazy(new AbCacheOptBit2Supplier());
    public static final Lazy bit4Enabled = LazyKt.lazy(new AbCacheOptBit4Supplier());
}
