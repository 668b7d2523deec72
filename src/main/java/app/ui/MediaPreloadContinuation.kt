/*
 * Runs one preload pass. Items holding an IdPreloadTask are first resolved into AwemePreloadTask
 * items through MediaPreloadManager.fetchAwemeTasks and then merged with the remaining items. The
 * merged list is filtered against the manager's shared id sets and queues, and the survivors are
 * queued by task class. Finally, up to maxCount entries are drained from the aweme queue and
 * preloaded. All of this state lives in MediaPreloadManager, so every run launched there shares
 * the same queues and sets.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi
import java.util.ArrayList

internal class MediaPreloadContinuation(
    val items: List<PreloadItem>,
    val onResult: ((AwemeFetchResult) -> Unit)?,
    val maxCount: Int?,
    val entrance: PreloadEntrance
) {
    suspend fun run() {
        TraceLogger.begin("MediaPreloadManager@9282.preload\$1")
        // Only IdPreloadTask items go to the fetch; everything else is carried over unchanged and
        // merged back afterwards.
        val awemeTaskPairs = ArrayList<PreloadItem>()
        val otherItems = ArrayList<PreloadItem>()
        for (item in items) {
            if (item.task is IdPreloadTask) {
                awemeTaskPairs.add(item)
            } else {
                otherItems.add(item)
            }
        }
        // Yields AwemePreloadTask items for the ids that resolved; unresolved ids vanish here, and
        // onResult sees the raw fetch result.
        val awemePairs = MediaPreloadManager.fetchAwemeTasks(awemeTaskPairs, onResult)
        val allItems = ListUtils17.concat(awemePairs, otherItems)
        val tasks = ArrayList<PreloadTask2>()
        for (item in allItems) {
            // Skips ids already pending or preloaded, so a repeated event for the same id does no
            // second preload.
            if (MediaPreloadManager.pendingIds.contains(item.id) ||
                MediaPreloadManager.preloadedIds.contains(item.id)
            ) continue
            val inQueue = MediaPreloadManager.effectQueue.any { it.preloadItem.id == item.id } ||
                MediaPreloadManager.awemeQueue.any { it.preloadItem.id == item.id }
            if (inQueue) continue
            // Only the first strategy whose entrance matches this run's entrance is used; items
            // without a match are not queued.
            val strategy = item.strategies.firstOrNull { it.preloadEntrance == entrance }
            if (strategy != null && item.task !is IdPreloadTask) {
                tasks.add(PreloadTask2(item, strategy))
            }
        }
        // Groups by exact task class, so only EffectPreloadTask2 and AwemePreloadTask groups reach
        // a queue and any other class is dropped.
        val grouped = tasks.groupBy { it.preloadItem.task::class.java }
        MediaPreloadManager.effectQueue.addAll(grouped[EffectPreloadTask2::class.java].orEmpty())
        MediaPreloadManager.awemeQueue.addAll(grouped[AwemePreloadTask::class.java].orEmpty())
        // With no maxCount the whole aweme queue, as sized now, is drained; e.g. maxCount 2 with 5
        // queued polls 2 and leaves 3.
        val limit = maxCount ?: MediaPreloadManager.awemeQueue.size
        for (index in 0 until limit) {
            val task = MediaPreloadManager.awemeQueue.poll() ?: break
            // A polled entry of another task type is removed from the queue and still uses up one
            // slot of the limit.
            val awemeTask = task.preloadItem.task as? AwemePreloadTask ?: continue
            if (NetworkChecker3.isNetworkAvailable()) {
                AwemePreloader.instanceLazy.value.preload(awemeTask.aweme, null)
            }
            IMCommonFeedBridgeApi.getApi()?.shouldShowInFeed(awemeTask.feedType, awemeTask.aweme)
            // The id is recorded whether or not the network check passed, so later runs skip it at
            // the first filter.
            MediaPreloadManager.preloadedIds.add(task.preloadItem.id)
        }
        TraceLogger.end("MediaPreloadManager@9282.preload\$1")
    }
}
