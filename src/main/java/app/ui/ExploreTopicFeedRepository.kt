/*
 * Fetches explore and topic feed lists, either by suspending until a launched task answers or by
 * prefetching in the background per interest id. prefetchTopicFeed records an ExploreRequest and a
 * deferred sink for the id in two concurrent maps, then launches a continuation on this object's
 * scope. A later prefetch for the same id is skipped while its sink is still in callbacksById.
 * fetchPinTopicFeed serves a cached response that has items, else fetches through TopicFeedRepo
 * into a ValueRef and falls back to the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.Unit
import kotlin.jvm.internal.AwS587S0100000_25
import kotlinx.coroutines.suspendCancellableCoroutine

object ExploreTopicFeedRepository {

    /**
     * Built from a fresh job and the main dispatcher; prefetchTopicFeed launches its work here.
     */
    val scope: ScopeHolder = CoroutineScopeFactory2.createScope(
        CoroutineContexts.combine(JobFactory.createJob(), CoroutineDispatchers.mainDispatcher)
    )

    /**
     * Keyed by interest id and filled by prefetchTopicFeed before its coroutine starts.
     */
    val requestsById: ConcurrentHashMap<Long, ExploreRequest> = ConcurrentHashMap()
    var pinTopicPending: Boolean = false
    /**
     * Presence of a key is what blocks duplicate prefetches for that interest id.
     */
    val callbacksById: ConcurrentHashMap<Long, BitmapSink<Unit>> = ConcurrentHashMap()

    suspend fun fetchExploreFeed(items: List<Aweme>?, interestId: Long?): Any? {
        // A null interest id returns a newly constructed list without any request.
        if (interestId == null) return ExploreAwemeList()
        val override = ExploreFeedRequestOverride(19, items, interestId)
        // The caller stays suspended until the launched task resumes the continuation held by the
        // callback; the task runs on the chunk controller's scope.
        return suspendCancellableCoroutine { continuation ->
            val controller = ExploreChunkController.getInstance()
            CoroutineLauncher6.launch(
                controller.scope, null, null,
                ExploreFeedRequestTask(controller, override, AwS587S0100000_25(continuation, 442), null), 3
            )
        }
    }

    fun toTopicResponse(exploreAwemeList: ExploreAwemeList): ExploreTopicAwemeListResponse {
        return ExploreTopicAwemeListResponse().apply {
            // Entries whose aweme is null are dropped, e.g. three entries with one null aweme give
            // a list of two; a null items list stays null.
            items = exploreAwemeList.items?.mapNotNull { it.aweme }?.let(::ArrayList)
            hasMore = exploreAwemeList.hasMore
            logPb = exploreAwemeList.logPb
            requestId = exploreAwemeList.requestId
        }
    }

    fun prefetchTopicFeed(
        items: List<Aweme>?,
        interestId: Long,
        isRecommend: Boolean,
        logPb: String?,
    ) {
        // The feature gate is checked first, so nothing is registered in either map when it is
        // off.
        if (!ExploreFeedPrefetchV3Job.isEnabled()) return
        if (callbacksById.containsKey(interestId)) return

        val exploreRequest = ExploreRequest(items)
        requestsById[interestId] = exploreRequest

        val future = DeferredFactory.newDeferred()
        // Both maps are filled before the launch, so the launched work finds its request and sink
        // by id.
        callbacksById[interestId] = future

        CoroutineLauncher6.launch(scope, null, null, ExploreUgCardShowContinuation(isRecommend, interestId, logPb, exploreRequest, items, future, null), 3)
    }

    suspend fun fetchPinTopicFeed(
        interestId: Long,
        logPb: String?,
        pendingRequest: ExploreRequest,
    ): ExploreTopicAwemeListResponse {
        val memCache = ExploreCacheHolder.getInstance()
        val cached = memCache.getCached(interestId)
        // A cached response with null or empty items counts as a miss and falls through to a
        // fetch.
        if (cached != null && !cached.items.isNullOrEmpty()) {
            StringBuilderUtils.toLog(
                StringBuilderUtils.newBuilder().append("prefetchPinTopicFeed hit cache interestId=").append(interestId)
                    .append(" items=").append(cached.items?.size)
            )
            return cached
        }

        // The callback stores the fetched response in this reference.
        val recommendAwemeList = ValueRef<ExploreTopicAwemeListResponse>()
        // Seeded with an empty response so element is not null when read below, even if the
        // callback has not stored anything.
        recommendAwemeList.element = ExploreTopicAwemeListResponse()
        val repository = TopicFeedRepo(ExploreTopicFeedChunkProcessRequest())
        val request = ExploreTopicFeedRequestOverride(pendingRequest.items, 19)
        repository.fetch(interestId, logPb, "topic_popup_page", request, AwS587S0100000_25(
            recommendAwemeList, 443
        ))

        if (!recommendAwemeList.element.items.isNullOrEmpty()) return recommendAwemeList.element
        // Without fetched items the cache is checked again, and the seeded response is returned as
        // a last resort.
        return memCache.getCached(interestId) ?: recommendAwemeList.element
    }
}
