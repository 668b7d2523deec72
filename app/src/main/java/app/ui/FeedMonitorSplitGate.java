package app.ui;

import kotlin.Lazy;

public final class FeedMonitorSplitGate {
    /**
     * Reads the split experiment through the deferred holder.
     */
    public static final Lazy feedMonitorSplitLazy = LazyFactory2.createLazy(new FeedMonitorSplitExpSupplier());

    public static final boolean isFeedMonitorSplitEnabled() {
        return (boolean) feedMonitorSplitLazy.getValue();
    }
}
