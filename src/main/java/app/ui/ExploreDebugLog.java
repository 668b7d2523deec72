/*
 * Global mutable debug counters and an entry list, all static, plus a helper that logs each
 * message under the explore_et_debug tag.
 */
package app.ui;

import java.util.List;

public final class ExploreDebugLog {
    public static int exposureCount;
    public static int clickCount;
    public static int stayCount;
    public static int resetCount;
    public static List<String> entries = EmptyList2.INSTANCE;

    public static final void log(String message) {
        // Read only; the value itself is not used.
        int value = LogConfig.blackDenseRegionValue;
        Logger3.debug("explore_et_debug", message);
    }
}
