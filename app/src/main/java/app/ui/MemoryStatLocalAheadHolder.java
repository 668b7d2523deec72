/*
 * Caches the memory_stat_local_ahead setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MemoryStatLocalAheadHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new MemoryStatLocalAheadFlag());
}
