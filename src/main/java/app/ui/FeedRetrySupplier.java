/*
 * Reads the boolean setting "disable_feed_retry" from the primary provider and returns it boxed
 * for FeedRetryHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedRetrySupplier extends LambdaBase implements Function0 {
    public FeedRetrySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "disable_feed_retry", true, false);
    }
}
