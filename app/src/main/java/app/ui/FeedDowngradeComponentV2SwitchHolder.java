/*
 * Lazily holds the feed_downgrade_component_v2_switch integer, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedDowngradeComponentV2SwitchHolder {
    public static final Lazy value = LazyKt.lazy(new FeedDowngradeComponentV2SwitchSupplier());
}
