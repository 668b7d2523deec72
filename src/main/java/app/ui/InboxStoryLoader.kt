/*
 * Loads story cells, story notes and highlight users from the pod's story feed response into
 * InboxLoaderDelegate, then merges the delegate's cached items into this loader. It reads the
 * General loader through context.loaderMap to learn whether live notices are present. When items
 * are bound, the load type decides whether to re-sort story pages, switch live notices to display
 * state 2, or raise priorities of unread stories and live notices. Those priorities are also
 * written into the shared context.uidPriorityMap when isUpdatable allows.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import kotlinx.coroutines.CoroutineScope

/**
 * Story 加载器，负责 story 数据获取、优先级排序、绑定。
 */
class InboxStoryLoader(context: InboxLoaderContext) : ContactsLoaderBase<DiffItem2>(context) {

    val storyService = lazy { StoryServiceImpl.getStoryService() }
    val delegate by lazy { InboxLoaderDelegate(context) }

    override fun release() {
        delegate.reset()
    }

    override suspend fun loadItems(g: CoroutineScope): InboxStoryLoader {
        items.clear()

        // When story cells cannot be shown, the delegate is cleared and items stays empty.
        if (!storyService.value.canShowStoryCell()) {
            delegate.bindData(emptyList(), null, emptyList())
            return this
        }

        val storyResponse = context.pod.storyGetFeedByPageResponse
        if (storyResponse != null) {
            // Keeps notes with status 1 that have an aweme and caches each aweme; stays null when
            // the response has no note list.
            val storyNoteCells = storyResponse.userLatestStoryNotes
                ?.filter { it.status == 1 }
                ?.mapNotNull { it.aweme }
                ?.onEach {
                    ServiceManager.get().getService(IAwemeService::class.java).cacheAweme(it)
                }

            delegate.bindData(
                storyResponse.awemes ?: emptyList(),
                storyNoteCells,
                storyResponse.highlightUsers ?: emptyList()
            )
        } else {
            delegate.bindData(emptyList(), null, emptyList())
            return this
        }
        return this
    }

    override fun mergeItems(g: CoroutineScope): InboxStoryLoader {
        // items was cleared in loadItems, so this holds only the delegate's current cache.
        items.addAll(delegate.getCachedItems())

        // Story 需要知道 General loader 的 items 是否包含 InboxLiveNoticeItem
        val generalItems = context.loaderMap[InboxTabType.GENERAL]?.items as? List<DiffItem2> ?: emptyList()

        if (!context.pod.isLoadMoreData) {
            // Tells the delegate whether the General loader currently holds any live notice item.
            delegate.updateItems(items, generalItems.any { it is InboxLiveNoticeItem })
        }
        return this
    }

    override suspend fun prepare(): Any {
        delegate.prepareLoad()
        return this
    }

    override fun onItemsBound(
        params: InboxLoadParams,
        allItems: List<DiffItem2>
    ) {
        when (params.loadType) {
            1 -> {
                // Load type 1 sorts page 1 and sets sort state 1 only when the first list of the
                // result is non-empty.
                val cachedItems = fetchStoryPage(1).first
                if (cachedItems.isNotEmpty()) {
                    SkylightServiceProvider.instance.getSkylightSortService().updateSortState(1)
                }
            }

            2 -> {
                // The page 2 sort result is unused here; the sort runs for its effect on the sort
                // service and adjuster.
                fetchStoryPage(2)
                val generalItems =
                    context.loaderMap[InboxTabType.GENERAL]?.groupedItems?.get(3) as? List<DiffItem2> ?: emptyList()

                if (generalItems.isNotEmpty()) {
                    // Every live notice in group 3 gets display state 2; once one is found the
                    // fold stays true, so sort state 2 is set only if at least one existed.
                    val updated = generalItems.fold(false) { acc, item ->
                        if (item is InboxLiveNoticeItem) {
                            item.displayState = 2
                            true
                        } else {
                            acc
                        }
                    }
                    if (updated) {
                        SkylightServiceProvider.instance.getSkylightSortService().updateSortState(2)
                    }
                }
            }

            3 -> {
                val generalItems =
                    context.loaderMap[InboxTabType.GENERAL]?.groupedItems?.get(3) as? List<DiffItem2>

                items.forEach {
                    if (it is StoryInboxItem) {
                        // Only unread stories from other, unfollowed authors are raised. The item
                        // always gets 4500, but the map records it only when isUpdatable allows.
                        if (it.isMe || !it.hasUnreadStory() || UserUtils.isFollowed(it.storyCollection.author)) return@forEach
                        it.priority = 4500
                        setPriorityAndRecord(4500, it)
                    }
                }

                if (generalItems != null) {
                    generalItems.forEach {
                        if (it is InboxLiveNoticeItem) {
                            val user = it.notice?.user
                            if (UserUtils.isFollowed(user)) return@forEach
                            // Unfollowed live notices get 3250, below the 4500 for stories, so
                            // stories sort ahead under descending priority.
                            it.notice?.priority = 3250
                            setPriorityAndRecord(3250, it)
                        }
                    }
                }
            }

            4 -> {
                val generalItems =
                    context.loaderMap[InboxTabType.GENERAL]?.groupedItems?.get(3) as? List<DiffItem2>

                items.forEach { diffItem ->
                    val inboxItem = diffItem as? StoryInboxItem ?: return@forEach
                    if (inboxItem.isMe || !inboxItem.hasUnreadStory() || UserUtils.isFollowed(inboxItem.storyCollection.author)) return@forEach
                    // Same rule as load type 3, but with 3500, which still ranks above the 3250
                    // for live notices.
                    inboxItem.priority = 3500
                    setPriorityAndRecord(3500, diffItem)
                }

                if (generalItems != null) {
                    generalItems.forEach {
                        if (it is InboxLiveNoticeItem) {
                            val user = it.notice?.user
                            if (UserUtils.isFollowed(user)) return@forEach
                            it.notice?.priority = 3250
                            setPriorityAndRecord(3250, it)
                        }
                    }
                }
            }
        }

        // Every load type, including ones with no branch above, ends by filling and notifying the
        // delegate.
        delegate.fillItems(params, allItems, items)
        delegate.notifyChanged(params.loadType, items)
    }

    fun fetchStoryPage(pageKey: Int): Pair<List<DiffItem2>, List<DiffItem2>> {
        // Sorts this loader's items with fixed group 3 and the pod's insertStoryUid, returning two
        // lists; load type 1 reads only the first.
        return SkylightServiceProvider.instance.getSkylightSortService().sortItems(
            3,
            pageKey,
            items,
            context.pod.insertStoryUid,
            SkylightPriorityAdjuster(this, pageKey)
        )
    }

    /**
     * 在 uid 可更新时，将其优先级记录到 uidPriorityMap。
     */
    fun setPriorityAndRecord(priority: Int, diffItem: DiffItem2) {
        // Items of other types, or with no uid, record nothing.
        val uid = when (diffItem) {
            is StoryInboxItem -> diffItem.storyCollection.author?.uid
            is InboxLiveNoticeItem -> diffItem.notice?.user?.uid
            else -> null
        } ?: return

        if (context.isUpdatable(priority, uid)) {
            context.uidPriorityMap[uid] = priority
        }
    }
}
