/*
 * Holds the shared, thread-safe map of analytics chain tasks keyed by scene, and creates a named
 * timer once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.concurrent.ConcurrentHashMap;

public final class ChainedAnalyticsRegistry {
    public static final ConcurrentHashMap<SceneKey, AnalyticsChainTask> chains;

    static {
        // the timer instance itself is not kept
        new PthreadTimer("ChainedAnalytics");
        chains = new ConcurrentHashMap<>();
    }
}
