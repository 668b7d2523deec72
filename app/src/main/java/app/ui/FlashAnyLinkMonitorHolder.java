package app.ui;

import kotlin.Lazy;

public final class FlashAnyLinkMonitorHolder {
    /**
     * Holds the float ratio from FlashAnyLinkMonitorRatioProvider, typed as Object.
     */
    public static final Lazy monitorRatioLazy = LazyFactory2.lazy(new FlashAnyLinkMonitorRatioProvider());
}
