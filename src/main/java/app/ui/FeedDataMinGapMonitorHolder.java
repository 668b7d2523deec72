package app.ui;

public final class FeedDataMinGapMonitorHolder {

    /**
     * Shared with FeedMonitorEnabledCheck, which ORs it with the data monitor flag.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new FeedDataMinGapMonitorFlag());
}
