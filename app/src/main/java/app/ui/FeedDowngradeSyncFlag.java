package app.ui;

import kotlin.Lazy;

public final class FeedDowngradeSyncFlag {
    public static final Lazy<Boolean> triggerValue = LazyFactory2.lazy(new FeedDowngradeSyncProvider());

    public static final boolean isTriggerEnabled() {
        // Direct unboxing of triggerValue with no added condition.
        return triggerValue.getValue().booleanValue();
    }
}
