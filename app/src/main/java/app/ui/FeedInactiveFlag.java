/*
 * Caches feed_inactive_experiment through FeedInactiveExperimentProvider; isExperimentEnabled
 * returns true only when the value is exactly 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedInactiveFlag {
    public static final Lazy<Integer> experimentValue = LazyKt.lazy(new FeedInactiveExperimentProvider());

    public static boolean isExperimentEnabled() {
        return experimentValue.getValue().intValue() == 1;
    }
}
