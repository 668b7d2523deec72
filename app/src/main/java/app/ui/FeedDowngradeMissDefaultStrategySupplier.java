/*
 * Reads the boolean setting feed_downgrade_miss_default_strategy from the primary provider with
 * true and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDowngradeMissDefaultStrategySupplier extends Lambda implements Function0 {
    public FeedDowngradeMissDefaultStrategySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_downgrade_miss_default_strategy", true, false);
    }
}
