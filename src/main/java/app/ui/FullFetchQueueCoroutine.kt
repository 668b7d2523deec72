/*
 * Picks a window of feed items around the current index, makes one paywall network call for the
 * current item with the requests built for that window, then queues the window's items for a full
 * fetch. The window is built from chunks of five, and an index within two of a chunk edge pulls in
 * the neighbouring chunk. Queueing runs on the IO dispatcher.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun maybeQueueEligibleAwemesForFullFetchVhs(
    impl: PaidContentVideoHotSwapServiceImpl,
    awemeList: List<Aweme>,
    index: Int,
    aweme: Aweme?,
    allowFull: Boolean,
    scope: LifecycleCoroutineScope,
    updater: PaywallUpdater,
    source: String,
    sourceTag: String,
    fetchCallback: FullFetchCallback
) {
    val edgeDistance: Int = 2
    val size: Int = awemeList.size
    val cachePartitionSize: Int = 5

    //should be in range regardless
    val (startIndex, endIndex) = if (size < 1 || (index !in 0 until  size)) {
        0 to 0
    } else {
        val position: Int = index / cachePartitionSize
        val offset: Int = index % cachePartitionSize
        val start: Int = position * cachePartitionSize
        val end: Int = start + cachePartitionSize - 1
        // Only offset 4 lands here: index 9 gives start 5, end 9 and newEnd 14, which is then
        // capped at the list size.
        if ((cachePartitionSize - offset) < edgeDistance) {
            // index is close to the next chunk
            val newEnd: Int = end + cachePartitionSize
            (start.coerceAtLeast(0)) to newEnd.coerceAtMost(size)
        } else if (offset < edgeDistance) {
            // index is close to the previous chunk
            val newStart: Int = start - cachePartitionSize
            newStart.coerceAtLeast(0) to end.coerceAtMost(size)
        } else {
            // index is in the middle of its chunk
            start.coerceAtLeast(0) to end.coerceAtMost(size)
        }
    }
    // An empty window falls back to the current item alone, or to nothing when that item is null.
    val batch = awemeList.subList(startIndex, endIndex).ifEmpty {
        aweme?.let { listOf(it) } ?: listOf()
    }
    val paywallRequests = buildList {
        batch.forEach {
            val paywallRequest = impl.buildPaywallRequest(it, allowFull)
            if (paywallRequest != null) {
                add(paywallRequest)
            }
        }
    }
    // The call is made only when there is a current item, and its request list may be empty.
    aweme?.let {
        impl.makePaywallNetworkCall(
            aweme = it,
            paywallRequests = paywallRequests,
            scope = scope,
            updater = updater,
            source = source,
            sourceTag = sourceTag,
            allowFull = allowFull
        )
    }

    // Each item keeps the first slot table that contains it, and items found in no table are
    // dropped.
    var recordedAwemes = batch.map { it to impl.slotTables.firstOrNull { table -> table.containsAweme(it) } }
        .filter { it.second != null }
        .map { AwemeStrategyPair(it.first, it.second!!) }

    // Items whose aid is already a key in the queued-id map are left out, so an item is not queued
    // twice.
    recordedAwemes = recordedAwemes.filter { it.aweme.aid !in impl.queuedAwemeIds.keys }

    withContext(Dispatchers.IO) {
        queueEligibleAwemes(
            pairs = recordedAwemes,
            factory = fetchCallback,
            scope = scope,
            source = source
        )
    }
}
