package app.ui;

public final class MemoryDeteriorationDelayHolder {

    /**
     * Default-mode holder for memory_deterioration_delay; the value is a Boolean.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new MemoryDeteriorationDelayFlag());
}
