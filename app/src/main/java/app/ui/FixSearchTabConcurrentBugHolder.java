/*
 * Caches the search tab setting int on first use; isEnabled is true only for 1, so 0, 2 or -1 all
 * count as off.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FixSearchTabConcurrentBugHolder {

    public static final Lazy<Integer> value = LazyKt.lazy(new FixSearchTabConcurrentBugFlag());

    public static boolean isEnabled() {
        return value.getValue().intValue() == 1;
    }
}
