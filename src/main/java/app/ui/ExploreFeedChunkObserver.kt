/*
 * Turns a stream of explore feed chunks into one suspending result: the first chunk that arrives
 * while the continuation is still active resumes it. Each later chunk is processed, passed to
 * onListReady and merged with that first chunk, and on refresh the merged list is cached.
 * onSubscribe links the two sides, so cancelling the coroutine disposes the subscription. Without
 * prefetch, the controller is marked loading when the subscription starts, and the feed state is
 * reset on completion.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ExploreFeedChunkObserver(
    private val continuation: CancellableContinuation<ExploreAwemeList>,
    private val prefetchType: Int,
    private val controller: ExploreChunkController,
    private val isRefresh: Boolean,
    private val aweme: Aweme?,
    private val isPrefetch: Boolean,
    private val onListReady: (ExploreAwemeList) -> Unit,
) : RxObserver<ExploreAwemeList> {
    private var disposable: Disposable? = null
    private var lastList: ExploreAwemeList? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
        continuation.invokeOnCancellation { d.dispose() }
        // Only the non-prefetch observer sets loading; prefetch observers read it in onNext to
        // decide whether to skip caching.
        if (prefetchType == PrefetchMode.NO_PREFETCH.value) controller.loading = true
    }

    override fun onNext(list: ExploreAwemeList) {
        if (continuation.isActive) {
            // Processing runs before resume so the controller has the items by the time the
            // suspended caller continues.
            controller.processItems(list, isRefresh, aweme, isPrefetch, prefetchType, ExploreFeedFlags.shouldReport)
            lastList = list
            continuation.resume(list)
            if (isRefresh) {
                val keva = ExploreSession.keva
                // A flag value of 1 is consumed once: the first refreshed response stores its
                // request id and then clears the flag.
                if (keva.getInt("is_first_refresh", 0) == 1) {
                    keva.storeString("request_id", list.requestId)
                    keva.storeInt("is_first_refresh", 0)
                }
            }
        } else {
            // Later chunks arrive after the first response was delivered
            if (!list.hasPendingChange) {
                // After resume the continuation is no longer active, so every later chunk lands
                // here; reporting is forced off for these chunks.
                controller.processItems(list, isRefresh, aweme, isPrefetch, prefetchType, false)
                onListReady(list)

                // Merge the first response with this chunk
                val merged = ExploreAwemeList()
                val items = ArrayList<ExplorePostItem>()
                // lastList is set only in the active branch, so the merge is always the first
                // chunk plus the current one, for example 10 first items and 5 new items give 15.
                lastList?.items?.let { items.addAll(it) }
                list.items?.let { items.addAll(it) }
                merged.items = items

                val cards = ArrayList<ExploreCardInsertResultStruct>()
                lastList?.cards?.let { cards.addAll(it) }
                list.cards?.let { cards.addAll(it) }
                merged.cards = cards

                // Paging and logging fields come from the newest chunk, not the first one.
                merged.hasMore = list.hasMore
                merged.requestId = list.requestId
                merged.logPb = list.logPb
                merged.sourceType = list.sourceType
                merged.preloadInfo = list.preloadInfo

                if (isRefresh) {
                    // A refreshing prefetch skips caching while a non-prefetch load is running;
                    // onListReady has already been called by this point.
                    if (prefetchType != PrefetchMode.NO_PREFETCH.value && controller.loading) {
                        return
                    }
                    ExploreCacheManager.saveRefreshResponse(prefetchType, merged)
                    ExploreFeedHotCacheManager.saveCards(merged)
                }
            }
        }
    }

    override fun onComplete() {
        if (continuation.isActive && lastList != null) {
            continuation.resume(lastList!!)
        }
        if (prefetchType == PrefetchMode.NO_PREFETCH.value) ExploreFeedRepository.resetFeedState()
        disposable?.dispose()
    }

    override fun onError(e: Throwable) {
        if (continuation.isActive) {
            // Once the first chunk has resumed the caller, later errors are only logged.
            continuation.resumeWithException(e)
        }
        AsyncLogger.error("ExploreFeedChunk_log") {
            "rxError=${e.message} ${e.cause?.message}"
        }
    }
}
