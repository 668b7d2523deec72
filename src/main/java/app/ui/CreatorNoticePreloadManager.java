/*
 * Singleton CacheLock3 subclass that supplies its TAG, creates a NoticeResponseCache for each
 * account key and scope id, and gates preloading on a context guard and experiment checks.
 */
package app.ui;

public final class CreatorNoticePreloadManager extends CacheLock3 {
    public static final CreatorNoticePreloadManager INSTANCE = new CreatorNoticePreloadManager();

    public static final String TAG = "CreatorNoticePreloadManager";

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final NoticeCache2 createCache(String accountKey, String scopeId) {
        return new NoticeResponseCache(accountKey, scopeId);
    }

    @Override
    public final boolean isPreloadEnabled() {
        // The guard is checked first, so an active guard on the current app context disables
        // preloading before any experiment is read.
        if (PreloadGuard.isActive() && ContextGuard.matches(AppContextProvider.getContext())) {
            return false;
        }
        BusinessMode.INSTANCE.getClass();
        // Enabled when flags 12 and 11 are both on, or when the tab setting alone is on. Example:
        // flag 12 on, flag 11 off and tab setting on gives true; all three off gives false.
        if ((ExperimentFlag12.INSTANCE.isEnabled(true) && ExperimentFlag11.INSTANCE.isEnabled(true))
                || TabSettings.INSTANCE.isEnabled(true)) {
            return true;
        }
        return false;
    }
}
