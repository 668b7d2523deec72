/*
 * Receives the fetched explore list from the hot-cache fetch flow. An empty or null item list is
 * logged and reported as an "item_empty" failure. Otherwise it posts a success event with the time
 * elapsed since startTime and hands the list to a background save runnable.
 */
package app.ui

import app.runnables.ExploreHotCacheSaveRunnable
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import kotlinx.coroutines.flow.FlowCollector

class HotCacheCollector<T>(
    private val startTime: Long
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails with an exception if the flow emits anything other than an
        // ExploreAwemeList, despite the generic type.
        val explorePostList = value as ExploreAwemeList
        if (explorePostList.items.isNullOrEmpty()) {
            AsyncLogger.log(6, "explore_hot_cache_data_manager", "download explore hot cache data is empty")
            ExploreHotCacheLogger.reportFail("item_empty")
            return
        }
        // Elapsed milliseconds since the fetch began, e.g. startTime 1,000 and now 1,450 gives a
        // duration of 450.
        val currentTime = System.currentTimeMillis() - startTime
        postJsonEvent("explore_hot_cache_request", buildJsonObject(
            "network_status" to (pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType),
            "is_background" to (if (ActivityStack2.isBackground()) 1 else 0),
            "is_success" to "1",
            "duration" to currentTime
        ))
        ExecutorHolder11.getExecutor().execute(
            ExploreHotCacheSaveRunnable(explorePostList, 107)
        )
    }
}
