/*
 * Reads the boolean setting "live_stream_strategy_before_init" for LiveStreamStrategyHolder;
 * exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveStreamStrategyProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public LiveStreamStrategyProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "live_stream_strategy_before_init", true, false);
    }
}
