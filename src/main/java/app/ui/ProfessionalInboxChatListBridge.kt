/*
 * Chat list manager for the professional inbox that reuses, switches or creates conversation pages
 * when the tab or filter changes. setFilter updates pages directly when loading optimisation is
 * on, and otherwise queues a SetFilterBlock on the actor dispatcher. updateConversationPage picks
 * one of three page outcomes, then may prune cached pages when cacheStrategy is 1.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

class ProfessionalInboxChatListBridge : BaseChatListManager() {

    val bridgeName: String = "ProfessionalInboxChatListBridge"

    override fun getSessionTag(): String {
        return bridgeName
    }

    override fun getEngineParams(): ArchiveOption {
        return KeepChatsOption.INSTANCE
    }

    override fun setFilter(tabType: FilterTabType, filterTypes: Set<FilterOption2>) {
        if (ChatListLoadingOpt.isLoadingOptEnabled()) {
            updateConversationPage(tabType, filterTypes)
        } else {
            ChatListActorDispatcher.launch(
                ChatListUpdaters.getPageContext(),
                SetFilterBlock(this, tabType, filterTypes)
            )
        }
    }

    internal fun updateConversationPage(tabType: FilterTabType, filterTypes: Set<FilterOption2>) {
        // Nothing is switched or created before a first page exists.
        if (currentPage == null) {
            ChatListRevampLog.initConfig()
            return
        }
        var refreshCurrent = false
        var switchedPage = false
        // If the key is the current page, that page is refreshed; if it names a cached page, that
        // page is shown; if the key is null or unknown, a new page is built.
        val pageKey = queryChatList(tabType, filterTypes)
        if (pageKey != null) {
            if (this.currentPage?.config?.key == pageKey) {
                refreshCurrent = true
            } else {
                val existingPage = pages[pageKey]
                if (existingPage != null) {
                    // The old page is hidden before the cached one is shown and refreshed if
                    // needed.
                    this.currentPage?.onPageHide()
                    this.currentPage = existingPage
                    existingPage.onPageShow()
                    existingPage.refreshIfNeeded()
                    switchedPage = true
                }
            }
        }

        if (refreshCurrent) {
            this.currentPage?.let {
                // An empty page that can load more is loaded and paged from scratch; otherwise a
                // plain refresh is enough.
                if (it.getCurrentData(false).isEmpty() && it.hasMore()) {
                    it.tag
                    ChatListRevampLog.initConfig()
                    it.loadData(false)
                    it.loadMore("new_page_no_cache_load_more")
                } else {
                    it.tag
                    ChatListRevampLog.initConfig()
                    it.refresh()
                }
            }
        } else if (!switchedPage) {
            InboxSettings.setFilterTab(tabType, "register_new_page")
            // The key carries elapsedRealtime in the data class, so two keys with equal tab and
            // filters still differ when created at different times.
            val engineParams = buildState(
                ConversationPageKey(
                    tabType = tabType,
                    filterTypes = filterTypes,
                    createdTimestamp = SystemClock.elapsedRealtime()
                )
            )
            val newPage = ChatListEngineHolder.engine.createPage(engineParams)
            pages[engineParams.filterConfig] = newPage

            this.currentPage?.onPageHide()
            this.currentPage = newPage
            newPage.postUpdate(observer.value)
            newPage.onPageShow()

            val restoredPageKey = newPage.config.engineParams.pageKey
            // The first load runs only if the page has no restored key or no cached page exists
            // for that key.
            if (restoredPageKey == null || pages[restoredPageKey] == null) {
                newPage.loadData(false)
                newPage.loadMore("new_page_no_cache_load_more")
            }
        }

        if (ChatSettings.getConfig().cacheStrategy == 1) {
            // Pruning keeps pages of the current tab, pages without an explicit selection, and
            // pages filtered SAME_WITH_TAB. Every other key, including any key that is not a
            // ConversationPageKey, is removed, and its config is released from the engine.
            val keysToRemove = pages.keys.filter { key ->
                if (key !is ConversationPageKey) {
                    true
                } else {
                    if (key.tabType == tabType) {
                        false
                    } else if (!key.filterTypes.isExplicitSelection()) {
                        false
                    } else if (key.filterTypes == setOf(FilterOption2.SAME_WITH_TAB)) {
                        false
                    } else {
                        true
                    }
                }
            }
            for (key in keysToRemove) {
                val removed = pages.remove(key)
                if (removed != null) {
                    ChatListEngineHolder.engine.release((removed as ArchiveController).config)
                }
            }
        }
    }
}
