package app.ui;

public final class MemoryStatLocalAheadHolder {

    /**
     * Deferred Boolean for memory_stat_local_ahead, created with createDefault.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new MemoryStatLocalAheadFlag());
}
