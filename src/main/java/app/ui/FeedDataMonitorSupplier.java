/*
 * Reads the boolean setting "enable_feed_data_uniform_monitor" from the primary provider, passing
 * false for both trailing flags, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedDataMonitorSupplier extends LambdaBase implements Function0 {
    public FeedDataMonitorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "enable_feed_data_uniform_monitor", false, false);
    }
}
