/*
 * Waits the configured update delay, then replays pending accessory updates for one page. Ids in
 * setMapB are resolved through binderMap and go through the item, collect, remove, add-or-update,
 * state and decoration steps. Ids in setMapA are resolved through filteredBinderMap and only go
 * through the add-or-update, state and decoration steps. Each map key carries the scopes and
 * source used for its calls. If any key resolved an item, dataMap is resorted once and the
 * whole-page passes run at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine
import kotlinx.coroutines.delay

internal suspend fun ChatListEngine.runAccessoryUpdateJob(page: ChatListPageHandle, source: String) {
    // The delay comes before any map is read, so entries added while waiting are handled in this
    // run.
    delay(configProvider.current().updateDelayMs)
    page.pageLifecycle?.track(
        "fire_accessory_update",
        mapOf(
            "source" to source,
            "before_filter_size" to page.setMapB.values.flatten().size,
            "after_filter_size" to page.setMapA.values.flatten().size
        )
    )
    if (page.filter == null) {
        bindPage(page)
    }
    // This flag is set by resolvable keys in either map, setMapA included, and it alone gates the
    // final resort.
    var hasBeforeFilterUpdate = false
    ChatListRevampLog.logChatList(logTag, "fireAccessoryUpdateJob beforeFilterSize=${page.setMapB.values.flatten().size}, afterFilterSize=${page.setMapA.values.flatten().size}, page=${page.config.key}, source=$source")
    page.setMapB.forEach { (key, list) ->
        val data = list.mapNotNull { page.binderMap[it] }
        if (data.isNotEmpty()) {
            hasBeforeFilterUpdate = true
            updateItems(page, key.itemScope, true, data, key.source, false, false)
            // 是否以已有全部会话为数据源
            val dataLast = if (page.config.flag.second.useAllItemsAsSource()) {
                collectItems(page, page.binderMap.values, key.source)
            } else {
                collectItems(page, data, key.source)
            }
            // This narrows the collected items back to this key's ids, which matters when all
            // binders were used as the source.
            val dataRes = dataLast.filter { list.contains(it.stableId) }
            // Any id of the key that did not survive collection is removed: ids [a, b, c] with
            // survivors [a, c] remove [b].
            removeItems(page, list - dataRes.map { it.stableId }.toSet(), source)
            updateAddOrUpdateItems(
                page,
                key.itemScope,
                true,
                dataRes,
                key.source,
                false,
                false
            )
            updateItemsState(page, key.stateScope, true, dataRes, key.source, false, false)
            updateDecorated(page, dataRes, key.source, false, false)
        }
    }
    page.setMapA.forEach { (key, list) ->
        val data = list.mapNotNull { page.filteredBinderMap[it] }
        if (data.isNotEmpty()) {
            hasBeforeFilterUpdate = true
            updateAddOrUpdateItems(
                page,
                key.itemScope,
                true,
                data,
                key.source,
                false,
                false
            )
            updateItemsState(page, key.stateScope, true, data, key.source, false, false)
            updateDecorated(page, data, key.source, false, false)
        }
    }
    if (hasBeforeFilterUpdate) {
        // The resort runs over all of dataMap, not just the changed items, and the decorated pass
        // covers every binder.
        var sortedData = page.dataMap.values
        sortedData = sortedData.sortedWith(SortOrderComparatorTwo())
        updateSortedAll(page, sortedData, source, false)
        updateDecoratedAll(page, page.binderMap.values, source)
        updateDataMap(page, page.filteredBinderMap.values, source)
    }
}
