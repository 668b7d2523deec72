/*
 * Keeps the chunk-loading state that the controller and requester share: status, an emitter
 * channel, a scope for the follow-up job, the current chunkFlow and loadJob. fetchChunk waits for
 * the first acceptable response and emits it. If that response still has a pending change,
 * fetchChunk launches loadJob to wait for a response without one and emits that too. Status goes
 * from INIT to CHUNK_COMPLETE in one step, or through CHUNK_INIT.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

object ExploreChunkManager {

    /**
     * The requester sets this to INIT before each request, and release sets it to COMPLETE.
     */
    val status = AtomicReference(ChunkStatus.INIT)
    val emitter = ChannelFactory.create<ExploreAwemeList>()
    /**
     * Same channel as emitter, so receivers of resultEvents get exactly what fetchChunk emits.
     */
    val resultEvents = emitter
    val dispatcherLazy = LazyFactory.create { CoroutineDispatchers.dispatcher }
    val scope = ExploreCoroutineScope(CoroutineDispatchers.dispatcher + dispatcherLazy.value)

    /**
     * The follow-up job reads this at run time. If the requester or release nulls it first, that
     * job emits nothing.
     */
    @Volatile
    var chunkFlow: Flow<ExploreAwemeList>? = null
    /**
     * The requester cancels it before each new request, and release cancels it too.
     */
    var loadJob: Job? = null

    suspend fun fetchChunk(
        isRefresh: Boolean,
        isPrefetch: Boolean,
        requestSrc: Int?,
        requestType: Int,
        scopeProvider: () -> ImagePreloadManager?,
        scope: ChunkScope,
        feedRequestOverride: ExploreFeedRequestOverride?,
        onSecondRequestNeeded: () -> Unit,
        statusUpdate: (ExploreAwemeList) -> Unit,
        processor: (ExploreAwemeList) -> Unit,
    ): ExploreAwemeList {

        AsyncLogger.error("explore_main_topic_chunk_process_request") { "----------------------------------------初始化请求----------------------------------------" }
        // A null flow from the repository returns an empty list and leaves status and emitter
        // untouched.
        val flow = ExploreFeedRepository.loadFeed(
            isRefresh = isRefresh,
            isPrefetch = isPrefetch,
            upstream = FeedSourceSelector.select(isRefresh),
            requestSrc = requestSrc,
            requestType = requestType,
            scopeProvider = scopeProvider,
            scope = scope,
            feedRequestOverride = feedRequestOverride,
        ) ?: return ExploreAwemeList()

        // Stored so the launched follow-up job collects the same flow. onSecondRequestNeeded runs
        // before the wait, so a prefetch requester clears loading here.
        chunkFlow = flow.toSafeFlow()
        onSecondRequestNeeded()
        // Accepts status 0, status 8 only with a FIRST_LIGHT_WEIGHT chunk, or status 20 only when
        // showPrivacyPolicy is 0. For example, status 8 with SECOND_FULL_DATA is skipped.
        // processor sees every response up to and including the accepted one. first throws if the
        // flow ends with no match.
        val initResult = chunkFlow?.let { upstream ->
            upstream.onEach { response -> processor(response) }.first { response ->
                response.status_code == 0 ||
                        (response.status_code == 8 && response.chunkWeight == ChunkWeight.FIRST_LIGHT_WEIGHT) ||
                        (response.status_code == 20 && response.extra?.showPrivacyPolicy == 0)
            }
        } ?: ExploreAwemeList()

        // Runs before the emit, so channel receivers get the list already edited by statusUpdate.
        statusUpdate(initResult)

        if (!initResult.hasPendingChange) {
            AsyncLogger.info("explore_main_topic_chunk_process_request") { "----------------------------------------chunk 二次请求完成----------------------------------------" }
            status.set(ChunkStatus.CHUNK_COMPLETE)
            emitter.emit(initResult)
        } else {
            status.set(ChunkStatus.CHUNK_INIT)
            emitter.emit(initResult)

            // Runs in this object's scope, not the caller's. If the flow ends without a response
            // free of pending changes, nothing is emitted and status stays CHUNK_INIT.
            loadJob = CoroutineLauncher.launch(this.scope) {
                chunkFlow?.let { upstream ->
                    upstream.onEach { response -> processor(response) }
                        .firstOrNull { response -> !response.hasPendingChange }
                        ?.let { secondResult ->
                            statusUpdate(secondResult)
                            status.set(ChunkStatus.CHUNK_COMPLETE)
                            emitter.emit(secondResult)
                        }
                }
            }
        }

        // Returns the first result without waiting for the follow-up job.
        return initResult
    }
}
