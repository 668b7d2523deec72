package app.ui;

import kotlin.Lazy;

public final class MemoryDeteriorationDelayHolder {

    /**
     * Default-mode holder for memory_deterioration_delay; the value is a Boolean.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new MemoryDeteriorationDelayFlag());
}
