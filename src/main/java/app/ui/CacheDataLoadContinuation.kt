/*
 * Builds the skylight item list from cached data, applies it to the view model's state and returns
 * it. Under the model's mutex, the feed manager's sections are chosen by the cache kind; for
 * power-item caches, the cached power items are appended after the local sections. Any exception
 * is logged, and the items gathered so far are returned, which may be an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import kotlinx.coroutines.sync.withLock

suspend fun processAndGetCacheData(
    model: SkylightListViewModel,
    pod: InboxHorizontalTopListCombinePod,
    data: StoryCacheData?,
    sources: List<InboxTabType>
): List<DiffItem<*>> {
    // The pod is stored before the lock is taken, so it stays set even if building the list fails.
    model.combinePod = pod
    val list = mutableListOf<DiffItem<*>>()
    try {
        model.mutex.withLock {
            when (data) {
                null, is StoryCacheData.ResponseCache -> {
                    list.addAll(model.feedManager.refreshSections(sources))
                }
                is StoryCacheData.MixRankResponseCache -> {
                    list.addAll(model.feedManager.refreshSections(sources))
                }
                is StoryCacheData.PowerItemCache -> {
                    val service = pluggableSpi(ISkylightMafService::class.java)
                    val isEnabled = service?.checkSceneEnabled(3) ?: false
                    // The service receives the full, unfiltered power items before any filtering.
                    FeedServiceProvider.skylightCommonService.updatePowerItems(3, data.powerItems)
                    // An item is dropped only when the scene check passed and the service flags
                    // its user; with no service, nothing is dropped.
                    val filtered = data.powerItems.filterNot { item ->
                        isEnabled && item is StoryInboxItem && service?.isFilteredUser(item.user) == true
                    }
                    // The current user's own item is dropped from the locally built sections
                    val localItems = model.feedManager.refreshSections(sources).filterNot { item ->
                        item is StoryInboxItem && item.isMe
                    }
                    list.addAll(localItems + filtered)
                }
            }
            // Applying the list inside the lock means the state only ever sees a finished list.
            model.withState { state ->
                model.applyCachedItems(state, list)
            }
            val size = list.size
        }
    } catch (e: Exception) {
        Logger.log("InboxSkylightPreload", "exception: " + e.message)
    }
    return list
}
