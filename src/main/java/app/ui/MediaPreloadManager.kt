/*
 * Holds the shared preload state and turns incoming message events into preload work. onCsEvent
 * checks the msgType and a settings flag, then launches a continuation on a scope built from the
 * default dispatcher plus its own job. MediaPreloadContinuation reads and fills the queues and id
 * sets held here. fetchAwemeTasks resolves id-only tasks into aweme tasks in one batch fetch.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager
import java.util.concurrent.PriorityBlockingQueue

object MediaPreloadManager : CsListener {
    /**
     * No comparator is given, so both queues poll in PreloadTask2's natural order.
     */
    internal val effectQueue = PriorityBlockingQueue<PreloadTask2>()
    internal val awemeQueue = PriorityBlockingQueue<PreloadTask2>()
    internal val pendingIds = ConcurrentHashSet2<String>()
    /**
     * Only grows in the shown code, so an id added here is never preloaded again.
     */
    internal val preloadedIds = ConcurrentHashSet2<String>()
    internal var started = false
    private val scope: ScopeHolder =
        CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher.plus(JobFactory.create()))

    init {
        // created but not kept
        ConcurrentHashSet2<String>()
    }

    override fun onCsEvent(info: MediaAvailableInfo) {
        // The three checks are independent, but each needs a different msgType, so one event
        // launches at most one continuation.
        if (Settings3.playFlag.value.toInt() > 0 &&
            info.msgType == 1803 && info.action == "play"
        ) {
            CoroutineLauncher6.launch(scope, null, null) {
                PlayEventPreloadContinuation(info).run()
            }
        }
        if (ConfigFlags8.enabled.value && info.msgType == 1813) {
            CoroutineLauncher6.launch(scope, null, null) {
                Event1813PreloadContinuation(info).run()
            }
        }
        if (MediaPreloadConfig.enabled.value && info.msgType == 1802) {
            CoroutineLauncher6.launch(scope, null, null) {
                Event1802PreloadContinuation(info).run()
            }
        }
    }

    /**
     * Returns an empty list on empty input, when there are no id tasks, when there is no fetch
     * manager, or when the fetch returns null.
     */
    internal suspend fun fetchAwemeTasks(
        items: List<PreloadItem>,
        onResult: ((AwemeFetchResult) -> Unit)?
    ): List<PreloadItem> {
        if (items.isEmpty()) return EmptyList2
        // On duplicate ids associateBy keeps the last item, so only one fetch key and one result
        // item exist per id.
        val awemeTaskMap = items.filter { it.task is IdPreloadTask }
            .associateBy { (it.task as? IdPreloadTask)?.id }
        if (awemeTaskMap.isEmpty()) return EmptyList2
        val manager = IAwemeFetchManager.getFetchManager() ?: return EmptyList2
        val result = AwemeFetchHelper.fetchAwemes(
            manager, awemeTaskMap.keys.toList(), true
        ) ?: return EmptyList2
        // The callback gets the full fetch result before entries are filtered.
        onResult?.invoke(result)
        // An entry is dropped if its id is unknown or its aweme is null; e.g. ids A and B with B's
        // aweme null give one item, which keeps A's id and strategies.
        return result.awemes.entries.mapNotNull { (id, item) ->
            val preloadItem = awemeTaskMap[id] ?: return@mapNotNull null
            val task = preloadItem.task as? IdPreloadTask ?: return@mapNotNull null
            val aweme = item.aweme ?: return@mapNotNull null
            PreloadItem(preloadItem.id, preloadItem.strategies, AwemePreloadTask(aweme, task.feedType))
        }
    }
}
