/*
 * Holds the shared prefetch state for chunked explore feed loading and turns prefetch results into
 * an image preload list. startPrefetch runs operator.loadFeed in chunkScope and hands the result
 * to onPrefetchResult, which builds a new pendingChunk from the items. release tears down the
 * state that ExploreChunkManager and the repository keep for a request in flight. processItems
 * edits each accepted result in place before callers see it. The loading flag stops a second
 * prefetch from starting while one runs, and suspended stops results from being applied.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.setExploreClientExtra

object ExploreChunkController : ExploreChunkHolder {

    /**
     * Set just before a prefetch is launched and reset in its finally block; the requester's
     * callbacks may also clear it earlier.
     */
    @Volatile
    var loading: Boolean = false

    /**
     * While true, startPrefetch does nothing and onPrefetchResult leaves pendingChunk alone.
     */
    @Volatile
    var suspended: Boolean = false

    /**
     * Read lazily through the scopeProvider lambda, so the repository sees whatever manager is
     * current when it asks, not the one present at launch.
     */
    var pendingChunk: ImagePreloadManager? = null
    val chunkScope = CoroutineScopeFactory.create(dispatcher = CoroutineDispatchers.dispatcher)

    /**
     * Built with this controller so the requester can reach chunkScope, loading and processItems.
     */
    override val operator = ExploreChunkRequester(this)

    /**
     * Marks the chunk status COMPLETE and drops the stored flow, then cancels the second-chunk job
     * and both scopes, so no later chunk can be emitted. After that it resets the repository and
     * the preload list, and clears loading so the next startPrefetch can run.
     */
    override fun release() {
        AsyncLogger.error("explore_main_topic_chunk_process_request") { "----------------------------------------取消首刷请求----------------------------------------" }
        ExploreChunkManager.status.set(ChunkStatus.COMPLETE)
        ExploreChunkManager.chunkFlow = null
        ExploreChunkManager.scope.resetScopeJob()
        ExploreChunkManager.loadJob?.cancel()
        ExploreChunkManager.loadJob = null
        chunkScope.cancelScope()
        ExploreFeedRepository.resetFeedState()
        pendingChunk?.clear()
        pendingChunk = null
        loading = false
    }

    fun startPrefetch(fetchType: Int) {
        if (loading) return

        if (!suspended && !ExploreResponseChecker.shouldLoadFromNetwork()) {
            if (!ExploreCacheManager.isCacheValid("refresh", false, true)) {
                if (ExplorePreloadCacheHolder.version.value == 1 &&
                    ExploreCacheManager.isCacheValid("refresh", false, true)
                ) {
                    return
                }
                // Set before launching, so a call that arrives while the coroutine is pending
                // returns at the first check.
                loading = true
                CoroutineLauncher.launch(chunkScope) {
                    try {
                        // The scopeProvider lambda reads pendingChunk each time it is invoked. The
                        // empty processor means only onPrefetchResult reacts to the result.
                        val result = operator.loadFeed(
                            isRefresh = true,
                            isPrefetch = true,
                            preloadItem = null,
                            requestSrc = null,
                            requestType = fetchType,
                            scopeProvider = { pendingChunk },
                            feedRequestOverride = null,
                            processor = {},
                        )
                        onPrefetchResult(fetchType, result)
                    } finally {
                        // Runs even when loadFeed throws or the coroutine is cancelled, so loading
                        // cannot stay stuck at true.
                        loading = false
                    }
                }
            }
        }
    }

    fun onPrefetchResult(fetchType: Int, data: ExploreAwemeList?) {
        // The success event is tracked on every call, including non-prefetch types and suspended
        // states, before any filtering.
        EventTracker.trackEventAll("explore_prefetch_success", EventParamsBuilder().params)
        if (!FeedViewUtils.isPrefetchType(fetchType)) return

        if (suspended) return

        ExploreFeedRepository.resetFeedState()

        // The list is built only when the white screen config is not disabled and data has an item
        // list. Each item becomes one ImagePreloadData holding its aid, cover model and aweme; an
        // item with no aweme gives null fields. The new manager replaces pendingChunk; this method
        // does not clear the old one.
        if (!WhiteScreenConfigHolder.isDisabled()) {
            data?.items?.let { items ->
                pendingChunk = ImagePreloadManager().apply mgr@{
                    if (ExploreImagePreloadHolder.getConfig().enable) {
                        // Without the enabled config, scopeHolder keeps the manager's default.
                        scopeHolder = chunkScope
                    }
                    this@mgr.setPreloadItems(items.map { item ->
                        ImagePreloadData(
                            item.aweme?.aid,
                            item.aweme?.video?.cover.toImageUrlModel(),
                            item.aweme,
                            true
                        )
                    })
                    onPositionChanged(0)
                }
            }
        }
    }

    /**
     * Edits result in place. For example, with 5 items of which 2 have an empty aid, 3 remain. If
     * all 5 are removed, an empty-result event is reported with 5. A null item list counts as
     * empty and reports 0.
     */
    @JvmStatic
    fun processItems(
        result: ExploreAwemeList,
        isRefresh: Boolean,
        preloadItem: Aweme?,
        isPrefetch: Boolean,
        fetchType: Int,
        shouldInjectFallback: Boolean,
    ) {
        val beforeCount = result.items?.size ?: 0
        result.items?.removeAll { it.aweme?.aid.isNullOrEmpty() }
        if (result.items?.isEmpty() != false) {
            ExploreEventReporter.report(ExploreEmptyResultEvent(isRefresh, beforeCount))
        }
        // Runs after the empty check, so the injected item never hides an empty server result. It
        // goes in at index 0 only on a refresh.
        if (isRefresh && shouldInjectFallback && preloadItem != null) {
            result.items?.add(0, ExplorePostItem(aweme = preloadItem))
        }
        result.items?.forEach {
            // Every remaining item, including an injected one, gets ExploreClientExtra(0, null,
            // false).
            it.aweme?.let { aweme -> setExploreClientExtra(aweme, ExploreClientExtra(0, null, false)) }
            // A null sourceId falls back to the item's aid; an existing sourceId is kept.
            if (it.aweme?.video?.playAddr?.sourceId == null) {
                it.aweme?.video?.playAddr?.sourceId = it.aweme?.aid
            }
        }
        result.isPrefetch = isPrefetch
        if (isPrefetch) {
            if (isRefresh) {
                if (FeedViewUtils.isPrefetchType(fetchType)) {
                    ExploreCardType.PRELOAD.value
                } else {
                    ExploreCardType.REFRESH.value
                }
            } else {
                ExploreCardType.LOADMORE.value
            }
        } else {
            if (isRefresh) {
                ExploreCardType.REFRESH.value
            } else {
                ExploreCardType.LOADMORE.value
            }
        }
    }
}
