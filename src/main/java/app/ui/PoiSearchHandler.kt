/*
 * Runs a POI search and decides whether the caller gets fresh or cached results. Offline with a
 * saved result, it answers from PoiSearchCache; otherwise it races the fetch against a configured
 * timeout and may fall back to the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import com.ss.android.ugc.aweme.poi.experiment.PoiRecommendSessionCacheExp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * POI 搜索：离线或接口超时时优先使用缓存结果
 */
class PoiSearchHandler : PoiResultCache() {
    suspend fun search(
        task: suspend () -> PoiSearchApi.PoiSearchResultWrapper?,
        callback: ((PoiSearchApi.PoiSearchResultWrapper?) -> Unit),
        scope: CoroutineScope,
    ) {
        // 如果无网络，尝试从缓存中恢复上次结果
        val isOffline = !NetworkUtils.isNetworkAvailable(AppContextManager.getApp())
        // Being offline without a saved result falls through to a normal fetch.
        if (isOffline && !PoiSearchCache.isSavedResultAbsent()) {
            callback(PoiSearchCache.loadSavedResult())
            return
        }
        System.currentTimeMillis()
        val defaultConfig = PoiRecommendSessionCacheExp.DEFAULT
        val timeout =
            (SettingsManager.getInstance().getConfig(
                PoiRecommendSessionCacheExp.Config::class.java, defaultConfig, "poi_rec_session_cache", true
            ) ?: defaultConfig).recTimeout
        // With no configured timeout there is no race, and the result skips saveSearchResult, so
        // it is not cached.
        if (timeout == null) {
            val taskResult = task()
            callback(taskResult?.let { PoiSearchApi.PoiSearchResultWrapper.copyWith(it, 0, 0, 2031) })
            return
        }
        val timeoutJob = scope.async { recTimeoutJob(timeout) }
        // Wrapping the fetch in saveSearchResult stores qualifying results for a later offline or
        // timeout fallback.
        val realTask = scope.async { saveSearchResult(task()) }

        val definitiveResult = select {
            timeoutJob.onAwait { onTimeoutResult(it) }
            realTask.onAwait { onFetchResult(it) }
        }

        // A code of Int.MAX_VALUE marks the timeout side as the winner; any other outcome awaits
        // the fetch and cancels the timer.
        if (!(definitiveResult?.code == Int.MAX_VALUE)) {
            val taskResult = realTask.await()
            callback.invoke(taskResult?.let { PoiSearchApi.PoiSearchResultWrapper.copyWith(it, 0, 0, 2031) })
            timeoutJob.cancel()
        } else if (!PoiSearchCache.isSavedResultAbsent()) {
            // realTask is not cancelled here, so a late result can still be saved for the next
            // fallback.
            callback(PoiSearchCache.loadSavedResult())
        }
        // 如果是接口超过指定时长，并且没有缓存结果
        else {
            // 接收接口超时后的最终数据
            val taskResult = realTask.await()
            callback.invoke(taskResult?.let { PoiSearchApi.PoiSearchResultWrapper.copyWith(it, 0, 0, 2031) })
        }
    }
}
