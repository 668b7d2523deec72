/*
 * Fetches the full alias list between trace markers, records its size, saves it to AliasCache with
 * true, and sends alias_full_update with is_cold_start 0 and the count. A failed fetch leaves the
 * cache untouched and reports count 0.
 */
package app.ui

/**
 * 热启动时全量拉取别名列表，写入缓存并上报。
 */
internal suspend fun fullUpdateInWarmStart() {
    TraceLogger.begin("AliasServiceImpl@2268.fullUpdateInWarmStart\$1")
    val result = kotlin.runCatching {
        AliasApiHolder.userAliasApi.value.fetchAliasList()
    }
    if (result.isSuccess) {
        val response = result.getOrNull()
        response?.userAlias?.let { AliasCountRecorder.record(it.size) }
        AliasCache.saveFullList(response, true)
        val size = response?.userAlias?.size ?: 0
        EventTracker43.trackEventAll("alias_full_update", mapOfPairs("is_cold_start" to "0", "count" to size.toString()))
    } else {
        EventTracker43.trackEventAll("alias_full_update", mapOfPairs("is_cold_start" to "0", "count" to "0"))
    }
    TraceLogger.end("AliasServiceImpl@2268.fullUpdateInWarmStart\$1")
}
