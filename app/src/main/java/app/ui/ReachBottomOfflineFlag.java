package app.ui;

import kotlin.Lazy;

public final class ReachBottomOfflineFlag {
    public static final Lazy<Boolean> cacheValue = LazyFactory2.lazy(new ReachBottomOfflineCacheProvider());

    public static boolean isOfflineCacheEnabled() {
        // Also gates OfflineLoadMoreFlag.shouldShowGuide, which returns false whenever this does.
        return cacheValue.getValue().booleanValue();
    }
}
