/*
 * Caches the feed monitor split experiment so the setting is read once, on the first query.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Callers query through isFeedMonitorSplitEnabled rather than reading the Lazy directly.
 */
public final class FeedMonitorSplitGate {
    public static final Lazy feedMonitorSplitLazy = LazyKt.lazy(new FeedMonitorSplitExpSupplier());

    public static final boolean isFeedMonitorSplitEnabled() {
        return (boolean) feedMonitorSplitLazy.getValue();
    }
}
