/*
 * Caches the memory_deterioration_delay setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MemoryDeteriorationDelayHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new MemoryDeteriorationDelayFlag());
}
