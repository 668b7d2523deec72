/*
 * Reads the boolean setting playback_close_strategy_center_exp from the primary provider with true
 * and false after the key. The class name omits the exp suffix.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackCloseStrategyCenterSupplier extends Lambda implements Function0 {
    public PlaybackCloseStrategyCenterSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "playback_close_strategy_center_exp", true, false);
    }
}
