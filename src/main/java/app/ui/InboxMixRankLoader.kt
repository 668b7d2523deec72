/*
 * Reads the inbox-tab scene of the pod's mix-ranked skylight response, sorts its entities by
 * bizGroup into story cells, story notes, live rooms and highlight users, and hands the story and
 * highlight data to InboxLoaderDelegate. loadItems resets all state and parses. prepare then keeps
 * only live entries whose uid wins a priority slot in the shared context.uidPriorityMap and whose
 * cache is fresh. mergeItems turns the surviving live rooms into live items, merges them with the
 * delegate's cached items and sorts by uid priority. release posts the collected live notices on
 * EventBus, so it reports what the last mergeItems built.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightSkylightUser
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import kotlinx.coroutines.CoroutineScope

/**
 * Mixrank Loader，负责解析 mixRankSkylightData 中收件箱场景的 story、直播与 highlight 条目，
 * 并将结果交给 InboxLoaderDelegate。
 */
class InboxMixRankLoader(context: InboxLoaderContext) : ContactsLoaderBase<DiffItem2>(context) {

    val storyService = lazy { StoryServiceImpl.getStoryService() }
    val liveService = lazy {
        ServiceManager.get().getService(IInboxLiveService::class.java)
    }

    /**
     * Gets every notice built in mergeItems before that method's filter runs, so it can hold
     * notices that never became items; only loadItems clears it.
     */
    val liveNotices = mutableListOf<InboxLiveNotice>()
    /**
     * Running index passed to mapLiveItem; only a non-load-more load resets it, so load-more pages
     * keep counting from the previous page.
     */
    var liveItemIndex = 0

    val delegate by lazy { InboxLoaderDelegate(context) }

    /**
     * Copied from the pod on each load; prepare uses it to drop live entries whose data is older
     * than 900000 ms.
     */
    var cacheTimeStamp: Long = 0

    /**
     * A var because prepare replaces it with a filtered copy.
     */
    var skylightItems = mutableListOf<MixRankSkylightItem>()
    var sceneEntityIds: List<String> = emptyList()

    /**
     * Author uid to entityId; a later entity with the same uid overwrites the earlier one.
     */
    val storyItemsByUid = mutableMapOf<String, String>()
    val liveItemsByUid = mutableMapOf<String, String>()
    val highlightItemsByUid = mutableMapOf<String, String>()

    override suspend fun loadItems(g: CoroutineScope): InboxMixRankLoader {
        items.clear()
        skylightItems.clear()
        liveNotices.clear()
        storyItemsByUid.clear()
        liveItemsByUid.clear()
        highlightItemsByUid.clear()
        sceneEntityIds = emptyList()
        // Clearing the delegate first means it holds empty data when the response has no inbox-tab
        // scene.
        delegate.bindData(emptyList(), null, emptyList())

        val pod = context.pod
        if (!pod.isLoadMoreData) {
            liveItemIndex = 0
        }
        cacheTimeStamp = pod.cacheTimeStamp
        val mixResponse = pod.mixRankSkylightData

        // Only the first scene matching INBOX_TAB is read; without one nothing is parsed.
        mixResponse?.sceneResponses?.firstOrNull {
            it.scene == SceneType.INBOX_TAB.value
        }?.let { scene ->
            sceneEntityIds = scene.pageControl?.sceneEntityIds ?: emptyList()

            val storyCells = mutableListOf<Aweme>()
            val storyNoteCells = mutableListOf<Aweme>()
            val canShowStoryCell = storyService.value.canShowStoryCell()
            val highlightUsers = mutableListOf<HighlightSkylightUser>()

            // Walking sceneEntityIds keeps the page-control order; ids with no matching skylight
            // item are skipped.
            sceneEntityIds.forEach { entityId ->
                val skylightItem = mixResponse.skylightItems.firstOrNull { candidate ->
                    candidate?.entityId == entityId
                } ?: return@forEach

                // Group 1 reads story data, 2 needs a slimRoom, 3 needs a highlight user; any
                // other value is ignored.
                when (skylightItem.bizGroup) {
                    1 -> {
                        if (canShowStoryCell) {
                            // A story note is used only when its status is 1, and its aweme is
                            // also cached when IAwemeService is available.
                            skylightItem.bizData?.skylightStory
                                ?.userStoryNote
                                ?.takeIf { it.status == 1 }
                                ?.aweme
                                ?.let {
                                    storyNoteCells.add(it)
                                    pluggableSpi(IAwemeService::class.java)
                                        ?.cacheAweme(it)
                                }
                            skylightItem.bizData?.skylightStory?.aweme?.let {
                                storyCells.add(it)
                                storyItemsByUid[getAuthorUid(it)] = entityId
                            }
                        }
                    }
                    2 -> {
                        // Live entries without a slimRoom are dropped before they reach
                        // skylightItems.
                        skylightItem.slimRoom ?: return@forEach
                        skylightItems.add(skylightItem)
                        // Falls back to the room owner's idStr, then to an empty string, so the
                        // map key is never null.
                        val uid = skylightItem.bizData?.user?.uid
                            ?: skylightItem.slimRoom?.owner?.idStr.orEmpty()
                        liveItemsByUid[uid] = entityId
                    }
                    3 -> {
                        val user = skylightItem.bizData?.skylightHighlightUser ?: return@forEach
                        // Highlight users without a userId are skipped.
                        if (user.userId != null) {
                            highlightUsers.add(user)
                            highlightItemsByUid[user.userId.toString()] = entityId
                        }
                    }
                }
            }
            delegate.bindData(storyCells, storyNoteCells, highlightUsers)
        }
        return this
    }

    override fun mergeItems(g: CoroutineScope): InboxMixRankLoader {
        val adapterItems = delegate.getCachedItems()
        // Entries missing a slimRoom or a bizData user yield no notice; each notice is recorded in
        // liveNotices before filtering.
        val liveItems = skylightItems.mapNotNull { skylightItem ->
            val slimRoom = skylightItem.slimRoom ?: return@mapNotNull null
            val user = skylightItem.bizData?.user ?: return@mapNotNull null

            InboxLiveNotice(
                user,
                0,
                slimRoom,
                false,
                context.nextKey(5)
            ).also {
                liveNotices.add(it)
            }
        }.filter { notice ->
            if (AbTestHelper.getInboxMode() == 2) return@filter false
            // Inbox mode 2 drops every notice. A followed user is dropped unless SettingHolder is
            // enabled. Any other notice stays only if the user has followStatus 2 or the mode is
            // 0. Example: mode 1, unfollowed, followStatus 1 gives false.
            val isAlreadyFollowing = UserUtils.isFollowed(notice.user)
            if (!SettingHolder.isEnabled && isAlreadyFollowing) return@filter false
            val isFriend = notice.user?.followStatus == 2
            val isExp = AbTestHelper.getInboxMode() == 0
            isFriend || isExp
        }.mapNotNull { notice ->
            liveService.value?.mapLiveItem(notice, true, liveItemIndex).also {
                // Increments once per filtered notice, even when mapLiveItem returns null.
                liveItemIndex++
            }
        }

        val merged = ListUtils.merge(liveItems, adapterItems)
        // Sorts in descending priority; a uid absent from uidPriorityMap counts as Int.MIN_VALUE
        // and sinks. Example: 4500 sorts before 3250.
        val sorted = ListUtils.sort(Comparator { t1: DiffItem2, t2: DiffItem2 ->
            val o1Priority = context.uidPriorityMap[t1.uid] ?: Int.MIN_VALUE
            val o2Priority = context.uidPriorityMap[t2.uid] ?: Int.MIN_VALUE
            Integer.compare(o2Priority, o1Priority)
        }, merged)

        items.addAll(sorted)
        if (!context.pod.isLoadMoreData) {
            // The delegate only gets updates on a fresh load, along with whether any live item
            // survived.
            delegate.updateItems(items, liveItems.isNotEmpty())
        }
        return this
    }

    override fun release() {
        delegate.reset()
        // Any mode other than 0 posts the collected notices. Mode 0 posts an empty list only when
        // InboxExperiment is enabled.
        if (AbTestHelper.getInboxMode() != 0) {
            EventBus.post(InboxEvent.MixRank(liveNotices, isMixRank = true))
        } else if (InboxExperiment.isEnabled) {
            EventBus.post(InboxEvent.MixRank(emptyList(), isMixRank = false))
        }
    }

    override suspend fun prepare(): Any {
        delegate.prepareLoad()
        val priority = context.nextKey(5)
        // One priority key is shared by every entry. The uid is recorded when updatable, even if
        // the age filter below then drops the entry.
        skylightItems = skylightItems.asSequence().filter {
            val uid = it.bizData?.user?.uid ?: it.slimRoom?.owner?.idStr.orEmpty()
            context.isUpdatable(priority, uid).also { updatable ->
                if (updatable) {
                    context.uidPriorityMap[uid] = priority
                }
            }
        }.filter {
            val current = System.currentTimeMillis()
            val ts = cacheTimeStamp
            // A timestamp of 0 keeps everything, and a negative one drops everything. Example: now
            // minus 600000 is kept, but now minus 1000000 is dropped.
            ts == 0L || ts > 0 && current - ts <= 900000
        }.toMutableList()
        return this
    }

    override fun onItemsBound(
        params: InboxLoadParams,
        allItems: List<DiffItem2>
    ) {
        delegate.fillItems(params, allItems, items)
        delegate.notifyChanged(params.loadType, items)
    }
}
