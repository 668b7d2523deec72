package app.ui;

public final class FeedDowngradeSyncFlag {
    public static final DeferredValue2<Boolean> triggerValue = LazyFactory2.lazy(new FeedDowngradeSyncProvider());

    public static final boolean isTriggerEnabled() {
        // Direct unboxing of triggerValue with no added condition.
        return triggerValue.getValue().booleanValue();
    }
}
