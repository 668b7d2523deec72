package app.ui

import Y.ConsumerDispatch
import Y.ExploreFeedCallback
import Y.ExploreFeedCallbacks
import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestParams
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS531S0100000_4
import kotlin.jvm.internal.AwS552S0100000_25
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Handles chunk-based topic feed requests for explore.
 * Manages chunk state (CHUNK_INIT → CHUNK_PROCESSING → CHUNK_COMPLETE),
 * collects flow emissions, and routes responses through callbacks.
 */
class ExploreTopicFeedChunkProcessRequest {

    @Volatile
    var responseFlow: Flow<ExploreTopicAwemeListResponse>? = null

    var job: Job? = null
    val contextProvider = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(291))
    val scope = CoroutineScopeFactory2.create(
        CoroutineDispatchers.defaultDispatcher.plus(contextProvider.value as CoroutineContext)
    )

    val responseSender = ChannelFactory2.create(0, 0, null, 7)
    val responseEvents = responseSender
    val state = AtomicReference(ChunkStage.INIT)

    suspend fun exploreFeedRequestByChunk(
        loadType: FeedLoadType4,
        topicId: Long,
        interestName: String,
        requestOverride: ExploreTopicFeedRequestOverride?,
        lookupTable: AFwS204S0000000_25,
        callback: TopicFeedMergeCallback,
        errorHandler: AFwS259S0000000_25
    ): ExploreTopicAwemeListResponse {
        ExploreDebugHolder.info("explore_topic_feed_chunk_process_request", AFwS204S0000000_25.`get$arr$`(692))
        val requestParams = TopicFeedRequestBuilder(0).also {
            it.topicId = topicId
            it.interestName = interestName
            it.needChunk = true
            it.pullType = loadType.value
            it.count = 12

            if (loadType != FeedLoadType4.PRELOAD_INSERT_CARD) {
                val prefetchConfig = AbTestGate2
                if (prefetchConfig.isEnabled()) {
                    ExploreTopicFeedRepository.pendingRequests.remove(topicId)?.let { cached ->
                        it.awemeIds = cached.awemeIds
                    }
                }
            }

            requestOverride?.let { override ->
                override.awemeIds?.let { ids ->
                    it.awemeIds = ids
                }
                override.pullType?.let { pt ->
                    it.pullType = pt
                }
            }
        }

        val subject = Subject<Any?>()
        subject.transform(ExploreResponseMapper(topicId))
            .withAction(ExploreFeedCallbacks(topicId, 0))
            .withExtraAction(ExploreFeedCallbacks(topicId, 1))
            .subscribe()

        val observerResponse = ValueBox<Any?>()
        val observerError = ValueBox<Any?>()

        ExploreTopicFeedApiHolder.retrofit.value?.queryCustomFeedApiByChunk(
            ExploreTopicFeedRequestParams(
                requestParams.count,
                requestParams.topicId,
                requestParams.interestName,
                requestParams.pullType,
                requestParams.needChunk,
                requestParams.awemeIds
            )
        )?.let { taskSource ->
            Observable4.fromSource(TaskObservableSource(taskSource, 0))
                .runOn(IoScheduler2.get())
                .observe(
                    ExploreFeedCallback(subject, observerResponse, observerError, 0),
                    ConsumerDispatch(observerResponse, subject, 2)
                )
        }

        val flow = subject.asFlow()
        responseFlow = flow
        // Waits for the first chunk; on failure an empty response is published before rethrowing
        val value = flow?.let { source ->
            val timed = Flow7(
                { error ->
                    TraceSection.begin("ExploreTopicFeedChunkProcessRequest@8a90.exploreFeedRequestByChunk\$firstResponse\$1")
                    ExploreDebugHolder.error("explore_topic_feed_chunk_process_request", AwS552S0100000_25(error as Throwable, 1694))
                    ErrorReporter22.report(error, "explore_topic_feed_chunk_process_request: message error")
                    state.set(ChunkStage.CHUNK_COMPLETE)
                    responseSender.emit(ExploreTopicAwemeListResponse())
                    errorHandler(error)
                    throw error
                },
                source,
                1
            )
            timed.awaitFirst(FirstResponseFilter(null))
        }
        val response = value as? ExploreTopicAwemeListResponse ?: ExploreTopicAwemeListResponse()
        callback(response)

        if (!response.hasMore) {
            state.set(ChunkStage.CHUNK_COMPLETE)
            responseSender.emit(response)
            ExploreDebugHolder.error("explore_topic_feed_chunk_process_request", AFwS204S0000000_25.`get$arr$`(693))
            return response
        }

        state.set(ChunkStage.CHUNK_INIT)
        responseSender.emit(response)

        // Remaining chunks are collected in the background
        job = CoroutineLauncher6.launch(scope, null, null, {
            TraceSection.begin("ExploreTopicFeedChunkProcessRequest@8a90.observeState\$2")
            try {
                val source = responseFlow ?: return@launch
                val mapped = MappedFlow6({ emission ->
                    TraceSection.begin("ExploreTopicFeedChunkProcessRequest@8a90.observeState\$2\$2")
                    callback(emission)
                    if (!emission.hasMore) {
                        state.set(ChunkStage.CHUNK_COMPLETE)
                        responseSender.emit(emission)
                        job?.cancel(null)
                        job = null
                    } else {
                        if (state.get() == ChunkStage.CHUNK_INIT) {
                            state.set(ChunkStage.CHUNK_PROCESSING)
                            responseSender.emit(emission)
                        } else {
                            state.set(ChunkStage.CHUNK_COMPLETE)
                            responseSender.emit(emission)
                            job?.cancel(null)
                            job = null
                        }
                    }
                    TraceSection.end("ExploreTopicFeedChunkProcessRequest@8a90.observeState\$2\$2")
                }, DropFlow(source))
                val result = Flow7({ errorHandler(it as Throwable) }, mapped, 4)
                result.collect()
            } catch (e: Throwable) {
                ExploreDebugHolder.error("explore_topic_feed_chunk_process_request", AwS531S0100000_4(e, 75))
                ErrorReporter22.report(e, "explore_topic_feed_chunk_process_request: async collect error")
                state.set(ChunkStage.CHUNK_COMPLETE)
                responseSender.emit(ExploreTopicAwemeListResponse())
                job?.cancel(null)
                job = null
            } finally {
                TraceSection.end("ExploreTopicFeedChunkProcessRequest@8a90.observeState\$2")
            }
        }, 3)

        return response
    }
}
