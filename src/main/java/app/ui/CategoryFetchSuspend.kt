/*
 * Fetches one page of category effects for a panel and channel, choosing between the EffectManager
 * cache and an online fetch from useCache and forceCache, then hands the page to
 * provider.handleCategoryPage with a fromCache flag. With useCache set and forceCache clear, the
 * online fetch runs directly and the cache is not read. Otherwise the cache is read first, and
 * forceCache forbids any online call. Each miss ends by constructing one of three coroutine types
 * on IoDispatcher with the callback. run is the only entry point and wraps the fetch in trace
 * begin and end markers.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 分类拉取协程：根据缓存策略选择缓存/在线，并回调结果。
 */
internal class CategoryFetchSuspend(
    private val useCache: Boolean,
    private val forceCache: Boolean,
    private val provider: DefaultResourceProvider,
    private val panelName: String,
    private val channelKey: String,
    private val cursor: Int,
    private val count: Int,
    private val sortType: Int,
    private val sortOrder: String,
    private val params: FetchParams,
    private val callback: FetchCallback6<CategoryPageModel>,
) {
    suspend fun run() {
        TraceLogger.begin("DefaultResourceProvider@b5b8.categoryFetch\$1")
        fetch()
        TraceLogger.end("DefaultResourceProvider@b5b8.categoryFetch\$1")
    }

    private suspend fun fetch() {
        // Only the combination useCache=true and forceCache=false takes this online-only path.
        if (useCache && !forceCache) {
            val start = System.currentTimeMillis()
            val page = provider.awaitCategoryEffect(
                cursor,
                count,
                sortType,
                panelName,
                channelKey,
                sortOrder,
            )
            if (page != null) {
                // Wall-clock milliseconds spent waiting for the online page, logged for timing.
                val cost = System.currentTimeMillis() - start
                AppLog3.info("AME-editor", "categoryFetch = cost = " + cost)
                provider.handleCategoryPage(params, callback, page, fromCache = false)
            } else {
                withContext(IoDispatcher) {
                    CategoryFetchErrorCoroutine(callback)
                }
            }
            return
        }

        // 从 EffectManager 缓存读取分类特效
        val cachePage = suspendCancellableCoroutine<CategoryPageModel?> { continuation ->
            System.currentTimeMillis()
            (provider.effectManager as EffectManager).fetchCategoryEffectFromCache(
                panelName,
                channelKey,
                cursor,
                count,
                sortType,
                sortOrder,
                CategoryPageContinuationListener(continuation),
            )
        }
        // A cache hit is delivered first and marked fromCache=true.
        if (cachePage != null) {
            provider.handleCategoryPage(params, callback, cachePage, fromCache = true)
            // Here forceCache is false only when useCache was also false, because the earlier
            // branch returned otherwise, so an online fetch follows the cached page; its returned
            // page is not used.
            if (!forceCache) {
                provider.awaitCategoryEffect(
                    cursor,
                    count,
                    sortType,
                    panelName,
                    channelKey,
                    sortOrder,
                )
            }
            return
        }

        // The cache missed, and forceCache allows no online fallback.
        if (forceCache) {
            withContext(IoDispatcher) {
                CategoryFetchRetryCoroutine(callback)
            }
            return
        }

        // Reached only with both flags false, so the online page is awaited after the cache miss.
        val page = provider.awaitCategoryEffect(
            cursor,
            count,
            sortType,
            panelName,
            channelKey,
            sortOrder,
        )
        if (page != null) {
            provider.handleCategoryPage(params, callback, page, fromCache = false)
        } else {
            withContext(IoDispatcher) {
                CategoryFetchFallbackCoroutine(callback)
            }
        }
    }
}
