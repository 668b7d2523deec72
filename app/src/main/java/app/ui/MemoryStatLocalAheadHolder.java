package app.ui;

import kotlin.Lazy;

public final class MemoryStatLocalAheadHolder {

    /**
     * Deferred Boolean for memory_stat_local_ahead, created with createDefault.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new MemoryStatLocalAheadFlag());
}
