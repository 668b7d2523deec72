package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

internal suspend fun ExploreHotCacheDataManager.fetchHotCacheData(startTime: Long) {
    TraceSection.begin("ExploreHotCacheDataManager@1354.fetchData\$2")
    if (ExploreHotCacheManager.isHotCacheStillValid()) {
        ExploreHotCacheLogger.reportCancel("hot_cache_still_valid")
        TraceSection.end("ExploreHotCacheDataManager@1354.fetchData\$2")
        return
    }
    try {
        val result = ExploreFeedRepository.fetchFeed(
            true,
            false,
            BooleanBoxHolder.box(true),
            BoxingUtils.boxInt(0),
            PrefetchMode.HOT_CACHE_PREFETCH.value,
            AFwS178S0000000_4.`get$arr$`(3101),
            ExploreHotCacheManager.hotCacheScope.value,
            null
        )
        if (result == null) {
            TraceSection.end("ExploreHotCacheDataManager@1354.fetchData\$2")
            return
        }
        val flow = ExploreFlowType10.toSafeFlow(result)
        flow.collect(
            HotCacheCollector<Any>(startTime)
        )
        TraceSection.end("ExploreHotCacheDataManager@1354.fetchData\$2")
    } catch (e: Exception) {
        ExploreHotCacheLogger.reportFail("fetch_err")
        TraceSection.end("ExploreHotCacheDataManager@1354.fetchData\$2")
    }
}
