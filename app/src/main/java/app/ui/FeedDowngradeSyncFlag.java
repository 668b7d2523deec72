/*
 * Caches feed_downgrade_component_sync_trigger_exp; isTriggerEnabled returns that boolean,
 * querying settings once, on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedDowngradeSyncFlag {
    public static final Lazy<Boolean> triggerValue = LazyKt.lazy(new FeedDowngradeSyncProvider());

    public static final boolean isTriggerEnabled() {
        return triggerValue.getValue().booleanValue();
    }
}
