/*
 * Reads the boolean setting "enable_feed_auto_refresh" from the primary provider, passing true for
 * both trailing flags, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedAutoRefreshSupplier extends LambdaBase implements Function0 {
    public FeedAutoRefreshSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "enable_feed_auto_refresh", true, true);
    }
}
