package app.ui;

public final class ReachBottomOfflineFlag {
    public static final DeferredValue2<Boolean> cacheValue = LazyFactory2.lazy(new ReachBottomOfflineCacheProvider());

    public static boolean isOfflineCacheEnabled() {
        // Also gates OfflineLoadMoreFlag.shouldShowGuide, which returns false whenever this does.
        return cacheValue.getValue().booleanValue();
    }
}
