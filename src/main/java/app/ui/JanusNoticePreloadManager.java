/*
 * Singleton CacheLock3 subclass that supplies its TAG, creates a JanusNoticeCache for each account
 * key and scope id, and decides when preloading runs.
 */
package app.ui;

public final class JanusNoticePreloadManager extends CacheLock3 {
    public static final JanusNoticePreloadManager INSTANCE = new JanusNoticePreloadManager();

    public static final String TAG = "JanusNoticePreloadManager";

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final NoticeCache2 createCache(String accountKey, String scopeId) {
        return new JanusNoticeCache(accountKey, scopeId);
    }

    @Override
    public final boolean isPreloadEnabled() {
        // An active guard on the current app context wins over every setting below.
        if (PreloadGuard.isActive() && ContextGuard.matches(AppContextProvider.getContext())) {
            return false;
        }
        // A preload count of one or more enables preloading outright; otherwise flags 11 and 12
        // must both be on. Example: count 0 with flag 11 off returns false without reading flag
        // 12.
        if (((Number) PreloadSettingKeys.preloadCount.getValue()).intValue() >= 1) return true;
        if (!ExperimentFlag11.INSTANCE.isEnabled(true)) return false;
        BusinessMode.INSTANCE.getClass();
        return ExperimentFlag12.INSTANCE.isEnabled(true);
    }
}
