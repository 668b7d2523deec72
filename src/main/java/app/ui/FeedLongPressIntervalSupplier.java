/*
 * Reads the integer setting "feed_long_press_new_interval_normal" from the primary provider, with
 * 0 passed beside the key, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedLongPressIntervalSupplier extends LambdaBase implements Function0 {
    public FeedLongPressIntervalSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_long_press_new_interval_normal", true);
    }
}
