/*
 * Holds shared follow-feed sync state and launches a read-count report for follow feed requests.
 * SyncScopeFactory builds the coroutine scope lazily, on the first call to getScope.
 * reportFeedRequest does nothing unless either the real-time read experiment or the skylight
 * ability config is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig;

public final class FollowRealtimeSyncManager {
    /**
     * Volatile, so that a write from one thread is seen by readers on other threads.
     */
    public static volatile long lastSyncTime;
    public static final FollowRealtimeSyncManager INSTANCE = new FollowRealtimeSyncManager();
    public static final Lazy scope = LazyKt.lazy(new SyncScopeFactory());
    public static volatile FollowFeedParams syncState = FollowFeedParams.NONE;
    public static int syncVersion = 1;

    public static CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public static void reportFeedRequest(FollowFeedRequestType type, FollowPageSource followPageSource) {
        if (FollowRealTimeReadExp.isEnabled() || ((Boolean) FollowingSkylightAbilityOptConfig.enabled.getValue())) {
            // The request type and page source are handed to FollowReadCountReporter. The
            // remaining launcher arguments are passed as given.
            CoroutineLauncher6.launch(getScope(), null, null, new FollowReadCountReporter(type, followPageSource, null), 3);
        }

    }
}
