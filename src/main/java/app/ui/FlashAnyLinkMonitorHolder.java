package app.ui;

public final class FlashAnyLinkMonitorHolder {
    /**
     * Holds the float ratio from FlashAnyLinkMonitorRatioProvider, typed as Object.
     */
    public static final DeferredValue2 monitorRatioLazy = LazyFactory2.lazy(new FlashAnyLinkMonitorRatioProvider());
}
