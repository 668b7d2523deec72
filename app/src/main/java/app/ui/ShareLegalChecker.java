/*
 * Exposes through isEnabled the feed_speed_up_increase_priority boolean that
 * FeedSpeedUpPrioritySupplier reads, held in a Lazy.
 */
package app.ui;

import kotlin.Lazy;

public final class ShareLegalChecker {

    public static final Lazy valueLazy = LazyFactory.lazy(new FeedSpeedUpPrioritySupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
