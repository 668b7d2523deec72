package app.ui;

import kotlin.Lazy;

public final class FeedDataMinGapMonitorHolder {

    /**
     * Shared with FeedMonitorEnabledCheck, which ORs it with the data monitor flag.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new FeedDataMinGapMonitorFlag());
}
