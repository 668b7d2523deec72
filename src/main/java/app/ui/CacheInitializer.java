/*
 * Binds each search-cache singleton to its scopes once, then schedules a delayed follow-up and
 * marks DispatchRegistry as initialized. The method is synchronized and checks a volatile flag, so
 * calls after the first do nothing.
 */
package app.ui;

public final class CacheInitializer {
    public static volatile boolean initialized;

    public static final CacheInitializer instance = new CacheInitializer();

    public final synchronized void initializeOnce() {
        if (initialized) {
            return;
        }
        initialized = true;

        // Session cache
        SessionCacheBinding.instance.bind(SearchScope.SESSION_ID);
        GroupCacheBinding.instance.bind(SearchScope.SESSION_ID);
        SessionScopeCache.instance.bind(SearchScope.SESSION_ID);

        // Group cache
        GroupCacheBinding.instance.bind(SearchScope.GROUP_ID);
        GroupScopeCache.instance.bind(SearchScope.GROUP_ID);

        // Global and group caches
        GlobalCacheBinding.instance.bind(SearchScope.GLOBAL);
        GroupKeyCache.instance.bind(SearchScope.GROUP_ID);
        GlobalScopeCache.instance.bind(SearchScope.GLOBAL);

        // Schedule follow-up init after 5 s
        ThreadUtils2.postDelayed(5000L, new ScheduledInit());

        DispatchRegistry.shared.getClass();
        // Set last, so the flag changes only after every binding above has been made.
        DispatchRegistry.initialized = true;
    }
}
