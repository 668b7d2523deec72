/*
 * Serves feed requests for ExploreChunkController in two ways. loadFeedOverride resets
 * ExploreChunkManager's state and delegates to fetchChunk, wiring callbacks that edit each
 * accepted result and report raw responses to the controller. loadFeed skips the chunk manager: it
 * subscribes an observer to the repository's result and suspends until that observer resumes the
 * continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.suspendCancellableCoroutine

class ExploreChunkRequester(val controller: ExploreChunkController) : ExploreFeedRequestSource {

    override suspend fun loadFeedOverride(
        isRefresh: Boolean,
        isPrefetch: Boolean,
        preloadItem: Aweme?,
        requestSrc: Int?,
        requestType: Int,
        scopeProvider: () -> ImagePreloadManager?,
        feedRequestOverride: ExploreFeedRequestOverride?,
        processor: (ExploreAwemeList) -> Unit
    ): ExploreAwemeList {

        AsyncLogger.error("explore_main_topic_chunk_process_request") { "----------------------------------------请求 chunk, isRefresh: $isRefresh----------------------------------------" }
        // This reset order keeps a follow-up job from the previous request from emitting into this
        // one.
        ExploreChunkManager.status.set(ChunkStatus.INIT)
        ExploreChunkManager.loadJob?.cancel()
        ExploreChunkManager.chunkFlow = null
        ExploreChunkManager.loadJob = null

        // Stays null until the first statusUpdate, so only the first accepted result gets
        // shouldInjectFallback true and the follow-up result gets false.
        val emitRef = ValueBox<ExploreAwemeList?>()
        val scope = controller.chunkScope

        // For prefetch types, loading is cleared before the first response arrives. Otherwise it
        // is cleared in statusUpdate, but only for non-prefetch requests. Every raw response also
        // goes to onPrefetchResult.
        return ExploreChunkManager.fetchChunk(
            isRefresh = isRefresh,
            isPrefetch = isPrefetch,
            requestSrc = requestSrc,
            requestType = requestType,
            scopeProvider = scopeProvider,
            scope = scope,
            feedRequestOverride = feedRequestOverride,
            onSecondRequestNeeded = { if (FeedViewUtils.isPrefetchType(requestType)) controller.loading = false },
            statusUpdate = { data ->
                // Only the first chunk gets the preload item injected
                controller.processItems(data, isRefresh, preloadItem, isPrefetch, requestType, emitRef.value == null)
                emitRef.set(data)
                processor(data)
                if (!isPrefetch) ExploreChunkController.loading = false
            },
            processor = { data -> ExploreChunkController.onPrefetchResult(requestType, data) },
        )
    }

    /**
     * Shares chunkScope with the controller but leaves ExploreChunkManager's status, flow and job
     * untouched. When the repository returns null, no observer is subscribed, so the call ends
     * only through cancellation.
     */
    override suspend fun loadFeed(
        isRefresh: Boolean,
        isPrefetch: Boolean,
        preloadItem: Aweme?,
        requestSrc: Int?,
        requestType: Int,
        scopeProvider: () -> ImagePreloadManager?,
        feedRequestOverride: ExploreFeedRequestOverride?,
        processor: (ExploreAwemeList) -> Unit
    ): ExploreAwemeList = suspendCancellableCoroutine { continuation ->
        ExploreFeedRepository.loadFeed(
            isRefresh = isRefresh,
            isPrefetch = isPrefetch,
            upstream = FeedSourceSelector.select(isRefresh),
            requestSrc = requestSrc,
            requestType = requestType,
            scopeProvider = scopeProvider,
            scope = controller.chunkScope,
            feedRequestOverride = feedRequestOverride
        )?.subscribe(ExploreFeedChunkObserver(
            emitter = continuation,
            requestType = requestType,
            controller = controller,
            isRefresh = isRefresh,
            preloadItem = preloadItem,
            isPrefetch = isPrefetch,
            processor = processor
        ))
    }
}
