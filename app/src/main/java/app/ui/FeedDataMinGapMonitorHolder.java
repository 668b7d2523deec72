/*
 * Lazily evaluates FeedDataMinGapMonitorFlag once and caches the boolean for later getValue calls.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedDataMinGapMonitorHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new FeedDataMinGapMonitorFlag());
}
