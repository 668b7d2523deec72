package app.ui;

public final class OptimizeStatisticLoggerSequentialHolder {

    /**
     * Wraps the flag so the setting is read through the deferred value.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new OptimizeStatisticLoggerSequentialFlag());
}
