package app.ui;

import kotlin.Lazy;

public final class OptimizeStatisticLoggerSequentialHolder {

    /**
     * Wraps the flag so the setting is read through the deferred value.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new OptimizeStatisticLoggerSequentialFlag());
}
