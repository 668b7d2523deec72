/*
 * Passes each chat list update on to every view registered on the engine. If the updated page's
 * key matches the engine's current page key by tab type and filters, it converts the items and
 * emits one ChatListUpdateEvent on the engine's list data subject. A view that throws is caught
 * and logged, so the other views and the event still go ahead. When the source contains "preload",
 * each early return or key mismatch is reported to ImAnalyticsTracker with a reason string.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

class ChatListDataBridge(
    private val engine: BaseChatListManager
) : MessageRequestListView {
    /**
     * This tag is what gets added to failedListenerTags if this bridge is itself a registered view
     * and throws during a preload.
     */
    override val pageTag: String
        get() = "common_inbox_chat_list_bridge"

    override fun renderList(
        page: ChatContext, list: List<ChatItem>, hasMore: Boolean, source: String?
    ) {
        val sessionTag = engine.getSessionTag()
        // The summary is built, but only the session tag is passed to the log.
        val updateSummary = "onChatListDataUpdate size=${list.size}, page=${page.getConfig().getKey()}, hasMore=$hasMore, source=$source"
        ChatListRevampLog.logUpdate(sessionTag)
        // Each view gets its own try block. One throwing view does not stop the views after it or
        // the event emission below.
        engine.listViews.value.forEach { view ->
            try {
                view.renderList(page, list, hasMore, source)
            } catch (e: Exception) {
                // A failing view's tag is recorded only for preload sources, and only when
                // ExperimentFlagA is on. The error is logged in every case.
                if (source.orEmpty().contains("preload")) {
                    val pageTag = view.pageTag
                    if (ExperimentFlagA.isEnabled()) {
                        ImAnalyticsTracker.failedListenerTags.value.add(pageTag)
                    }
                }

                ChatListRevampLog.logError(engine.getSessionTag(), e)
            }
        }
        // A page whose config is not a ConversationPageConfig, or whose pageKey is null, has no
        // key to compare, so no event is emitted.
        val config = page.getConfig() as? ConversationPageConfig
        if (config == null) {
            if (source.orEmpty().contains("preload")) {
                ImAnalyticsTracker.reportPreloadMiss("target_key")
            }
            return
        }
        val targetKey = config.pageKey
        if (targetKey == null) {
            if (source.orEmpty().contains("preload")) {
                ImAnalyticsTracker.reportPreloadMiss("target_key")
            }
            return
        }
        var currentKey = (engine.currentPage?.getConfig() as? ConversationPageConfig)?.pageKey
        // When the fallback config equals 1, ensureCurrentPage is called and the key is read
        // again. If it is still null, the update is dropped.
        if (currentKey == null) {
            if (ChatListPageFallbackExperiment.config.value == 1) {
                engine.ensureCurrentPage()
            }
            currentKey = (engine.currentPage?.getConfig() as? ConversationPageConfig)?.pageKey
            if (currentKey == null) {
                if (source.orEmpty().contains("preload")) {
                    ImAnalyticsTracker.reportPreloadMiss("currentKey")
                }
                return
            }
        }
        // Both parts must match. For example, the same tabType with a different filter set goes to
        // the else branch and emits nothing.
        if (targetKey.tabType == currentKey.tabType && targetKey.filters == currentKey.filters) {
            if (ExperimentFlagA.isEnabled() && source.orEmpty().contains("preload")) {
                val size = list.size
                if (ExperimentFlagA.isEnabled()) {
                    ImAnalyticsTracker.preloadItemCountStat.value.record(size)
                }
            }
            val dataSubject = engine.getListDataSubject()
            // Only ChatListItemCore items are converted. runCatching swallows conversion
            // exceptions and the item is dropped, so convertedItems can be shorter than list.
            val convertedItems = list.filterIsInstance<ChatListItemCore>().mapNotNull { item ->
                val converted = runCatching {
                    ChatListItemConverter.convert(item, source == "snapshot" || source == "register_snapshot")
                }.getOrNull()
                if (converted == null && source.orEmpty().contains("preload")) {
                    if (ExperimentFlagA.isEnabled()) {
                        ImAnalyticsTracker.preloadConvertFailureStat.value.increment()
                    }
                }
                converted
            }
            val tabType: FilterTabType = currentKey.tabType
            // SAME_WITH_TAB stands for the filter that matches the current tab
            val filters = if (currentKey.filters == setOf(ChatListFilter.SAME_WITH_TAB)) {
                setOf(ChatListFilterMapper.fromTabType(currentKey.tabType))
            } else {
                currentKey.filters
            }
            // False only for "empty_notify" and "page_cache". Any other source, null included,
            // counts as fresh.
            val isFreshData = source != "empty_notify" && source != "page_cache"
            val isSnapshot = source == "snapshot" || source == "register_snapshot"
            // Scans the original list, not convertedItems, so an unread item dropped by conversion
            // still sets hasUnread.
            val hasUnread = list.any {
                it is UnreadAwareItem && UnreadStateUtil.hasUnread(it.getUnreadViewState())
            }
            dataSubject.onNext(
                ChatListUpdateEvent(convertedItems, hasMore, tabType, filters, isFreshData, hasUnread, isSnapshot)
            )
        } else {
            if (source.orEmpty().contains("preload")) {
                // The reason joins both tab types and both filter sets with underscores, so the
                // report shows which part differed.
                ImAnalyticsTracker.reportPreloadMiss("${targetKey.tabType}_${currentKey.tabType}_${targetKey.filters}_${currentKey.filters}")
            }
        }
    }
}
