/*
 * Reads the boolean setting playback_strategy_sliding_notify from the primary provider, passing
 * true and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStrategySlidingNotifySupplier extends Lambda implements Function0 {
    public PlaybackStrategySlidingNotifySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "playback_strategy_sliding_notify", true, false);
    }
}
