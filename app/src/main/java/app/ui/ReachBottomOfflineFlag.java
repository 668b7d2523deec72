/*
 * Caches whether reach_bottom_use_offline_cache equals 1; isOfflineCacheEnabled returns it and
 * gates the guide check in OfflineLoadMoreFlag.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReachBottomOfflineFlag {
    public static final Lazy<Boolean> cacheValue = LazyKt.lazy(new ReachBottomOfflineCacheProvider());

    public static boolean isOfflineCacheEnabled() {
        return cacheValue.getValue().booleanValue();
    }
}
