/*
 * Caches the "live_stream_strategy_before_init" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveStreamStrategyHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new LiveStreamStrategyProvider());
}
