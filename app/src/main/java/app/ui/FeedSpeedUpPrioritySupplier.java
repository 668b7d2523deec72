/*
 * Returns the feed_speed_up_increase_priority boolean from the primary provider's
 * getBooleanSafely. ShareLegalChecker holds it in a Lazy and exposes it through isEnabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedSpeedUpPrioritySupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanSafely(31744, "feed_speed_up_increase_priority", true, false);
    }

    public FeedSpeedUpPrioritySupplier() {
        super(0);
    }
}
