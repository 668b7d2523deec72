/*
 * Waits the configured update delay, then flushes the page helper's pending add-or-update map and
 * pending remove set. Pending binders matching SkipUpdatePredicate are dropped first. The rest are
 * merged into binderMap and run through the item, collect, add-or-update, state and decoration
 * steps. Pending removals are offered to the before-filter updaters, deleted from binderMap and
 * passed to removeItems. After any change, dataMap is resorted with SortOrderComparatorThree and
 * the whole-page passes run. Finally, notify entries not matching IsDirtyPredicate go to
 * notifyUpdated.
 */
package app.ui

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine
import kotlinx.coroutines.delay

internal suspend fun ChatListEngine.runDataSourceSingleUpdateJob(page: ChatListPageHandle, source: String) {
    delay(configProvider.current().updateDelayMs)
    page.pageLifecycle?.track(
        "fire_data_source_single_update",
        mapOf(
            "source" to source,
            "add_or_update_size" to page.helper.pendingAddOrUpdate().size,
            "remove_size" to page.helper.pendingRemove().size
        )
    )
    if (page.filter == null) {
        bindPage(page)
    }
    ChatListRevampLog.logChatList(logTag, "realFireDataSourceSingleUpdateJob pendingAddOrUpdateSize=${page.helper.pendingAddOrUpdate().size}, pendingRemoveSize=${page.helper.pendingRemove().size}, page=${page.config.key}, source=$source")
    // Removing through the values view deletes the matching map entries, so skipped binders are
    // gone before hasAddOrUpdate is computed.
    page.helper.pendingAddOrUpdate().values.removeAll(SkipUpdatePredicate(page))
    val hasAddOrUpdate = page.helper.pendingAddOrUpdate().isNotEmpty()
    if (hasAddOrUpdate) {
        val addOrUpdateList = page.helper.pendingAddOrUpdate().values.map { binder ->
            val last = page.binderMap[binder.stableId]
            if (last == null) {
                // A new id is stored as received.
                page.binderMap[binder.stableId] = binder
                binder
            } else {
                // 已有同 id 的项时沿用其 concernMetaData 和 extra
                ChatListDataWrapper(binder.metaData, binder.stableId, binder.renderData, last.concernMetaData, last.extra).also {
                    page.binderMap[binder.stableId] = it
                }
            }
        }
        // Scopes are null and the flag is false here, unlike the per-key calls in
        // runAccessoryUpdateJob.
        updateItems(page, null, false, addOrUpdateList, source, false, false)
        val addOrUpdateBinders = collectItems(page, addOrUpdateList, source)
        updateAddOrUpdateItems(page, null, false, addOrUpdateBinders, source, false, false)
        updateItemsState(page, null, false, addOrUpdateBinders, source, false, false)
        updateDecorated(page, addOrUpdateBinders, source, false, false)
    }
    val hasRemove = page.helper.pendingRemove().isNotEmpty()
    if (hasRemove) {
        val removeIds = page.helper.pendingRemove()
        page.pageLifecycle?.track("before_filter_update_chain_remove", mapOf("source" to source, "size" to removeIds.size))
        ChatListRevampLog.logChatList(logTag, "triggerBeforeFilterUpdateChainRemove size=${removeIds.size}, page=${page.config.key}, source=$source")
        for (id in removeIds) {
            // The filter is read again for each id; with no filter, ids are still removed from
            // binderMap.
            val updaters = page.filter?.beforeFilterUpdaterList
            if (updaters != null) {
                for (updater in updaters) {
                    val pendingRequest = updater.pendingRequests
                    // An updater is skipped only when its pending request is a ChatList whose
                    // scenes share nothing with requireItems(). Any other request, null included,
                    // lets it receive the id.
                    if (pendingRequest is ChatList && requireItems().intersect(pendingRequest.scenes).isEmpty()) {
                        continue
                    }
                    updater.onMessageResult(page.config.key, id, source)
                }
            }
            page.binderMap.remove(id)
        }
        page.pageLifecycle?.endEvent("before_filter_update_chain_remove", null)
        // removeItems gets the whole pending set once, after every id has gone through the
        // updaters.
        removeItems(page, page.helper.pendingRemove(), source)
    }
    if (hasRemove || hasAddOrUpdate) {
        updateSortedAll(page, page.dataMap.values.sortedWith(SortOrderComparatorThree()), source, false)
        updateDecoratedAll(page, page.binderMap.values, source)
        updateDataMap(page, page.filteredBinderMap.values, source)
    }
    // Entries matching IsDirtyPredicate leave the notify map first, so they neither trigger nor
    // reach notifyUpdated.
    page.helper.notifyUpdateMap.value.values.removeAll(IsDirtyPredicate(page))
    if (page.helper.notifyUpdateMap.value.isNotEmpty() || page.helper.notifyRemoveSet.value.isNotEmpty()) {
        // Copying into new LinkedHashSets hands notifyUpdated sets that keep the helper's
        // iteration order but are separate from helper state.
        val updatedItems = LinkedHashSet<ChatListDataWrapper<*>>()
        updatedItems.addAll(page.helper.notifyUpdateMap.value.values)
        val removedIds = LinkedHashSet<SerializableMarker>()
        removedIds.addAll(page.helper.notifyRemoveSet.value)
        notifyUpdated(page, updatedItems, removedIds, source)
    }
}
