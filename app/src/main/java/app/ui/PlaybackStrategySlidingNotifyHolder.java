/*
 * Caches the playback_strategy_sliding_notify flag lazily. isEnabled unboxes the cached Boolean on
 * every call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlaybackStrategySlidingNotifyHolder {
    public static final Lazy value = LazyKt.lazy(new PlaybackStrategySlidingNotifySupplier());

    public static final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
