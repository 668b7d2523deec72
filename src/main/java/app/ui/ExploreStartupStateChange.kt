/*
 * Waits a configured delay, then initializes the custom topic data source and fetches the user's
 * topics. It may then pre-inflate layouts, and it clears the explore cache when the preload cache
 * version is 1.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreAssem

suspend fun ExploreStartupStateChange(assem: ExploreAssem) {
    TraceLogger.begin("ExploreAssem\$StartupStateListener@9286.onStateChange\$1")
    val delay = (ExploreFetchTopicDelayHolder.lazyValue.value as Number).toLong()
    kotlinx.coroutines.delay(delay)
    val dataSource = ExploreCustomTopicDataSourceHolder.dataSource
    dataSource.initialize()
    dataSource.fetchUserCustomTopics()
    val useAsyncPreload =
        ExploreFluencyConfigs.isAsyncEnabled() && !ConfigGateC.isEnabled()
    // compareAndSet lets only the first qualifying run start preloading, and every later run skips
    // it.
    if (useAsyncPreload && app.ui.ExploreCacheState.preloadStarted.compareAndSet(false, true)) {
        if (ExploreFluencyConfigs.isPreloadEnabled()) {
            app.ui.LayoutInflaterHelper.preInflate()
        }
    }
    if ((ExplorePreloadCacheHolder.version.value as Number).toInt() == 1) {
        app.ui.ExploreCacheState.clearCache()
    }
    TraceLogger.end("ExploreAssem\$StartupStateListener@9286.onStateChange\$1")
}
