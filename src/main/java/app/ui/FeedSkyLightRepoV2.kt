package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedSkylightSortService
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS305S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25

class FeedSkyLightRepoV2(
    private val liveRepo: FollowingSource,
    private val dataSource: SkylightDataSource,
    private val actionSource: UserActionSource
) : FollowingSource by liveRepo, SkylightDataSource by dataSource,
    UserActionSource by actionSource, PendingResultHolder {

    @Volatile
    var pendingResult: SkylightLoadResult<List<DiffItem2>>? = null

    override fun getName(): String = "FeedSkyLightRepoV2"

    override fun isAutoOpenEnabled(): Boolean = pendingResult != null

    override fun fetchStoryList(): SkylightLoadResult<List<DiffItem2>>? {
        val v = pendingResult
        pendingResult = null
        return v
    }

    private val fetching = AtomicBoolean(false)
    var lastCursor: String? = null

    override val sourceName: String get() = liveRepo.sourceName

    override fun getCachedList(
        isRetry: Boolean,
        interestFetched: Boolean
    ): SkylightLoadResult<List<DiffItem2>>? {
        return dataSource.getCachedList(isRetry, interestFetched)
    }

    override fun isShouldLoadLive(isRefresh: Boolean): Boolean {
        return liveRepo.isShouldLoadLive(isRefresh)
    }

    override fun hasNextPage(): Boolean = dataSource.hasNextPage()

    override fun tryFetchFromCache(pageType: Int, tabType: String?): ApiResult? {
        if (!fetching.compareAndSet(false, true)) return null
        try {
            val shouldLoad = when {
                tabType == "homepage_hot" && hasMoreFollowing() -> true
                pageType == 0 -> FriendsTabLazyHolder.isFriendsTabEnabled
                else -> false
            }
            if (!shouldLoad) return null
            return getCachedList(
                isRetry = isInterestEnabled(),
                interestFetched = hasMoreInterest()
            )?.toResult()
        } finally {
            fetching.set(false)
        }
    }

    override fun hasMoreInterest(): Boolean {
        return actionSource.hasMoreInterest()
    }

    override fun fetchFollowingUsers(page: Int): FollowingInterestUsersResponse? {
        return liveRepo.fetchFollowingUsers(page)
    }

    override fun hasMoreFollowing(): Boolean {
        return dataSource.hasMoreFollowing()
    }

    override fun isInterestEnabled(): Boolean {
        return actionSource.isInterestEnabled()
    }

    override fun bindInterestUsers(
        context: Context?,
        users: List<FollowingInterestUser>?
    ) {
        return actionSource.bindInterestUsers(context, users)
    }

    override fun fetchLiveList(
        ctx: SkylightRequestConfig,
        itemsResponse: String?,
        cursor: Int,
        callback: AwS552S0100000_25?
    ): List<DiffItem2>? {
        val filterKey = itemsResponse ?: ""
        val state = SkylightCache3.cacheState[ctx.indexB] ?: return null
        val storyList = state.awemeList
        val existingItems = SkylightCache2.dataMap[ctx.indexB] ?: emptyList()
        val repoData = ctx.sourceB?.transform(
            SkylightFeedResult(storyList, existingItems),
            filterKey
        ) ?: return null
        state.awemeList.clear()
        state.awemeList.addAll(repoData.stories)
        SkylightCache2.dataMap[ctx.indexB] = repoData.items
        val pageKey = ctx.indexB
        val mergedItems = SkylightCache3.buildItems(pageKey, true, ArrayList(repoData.stories))
        val liveResult = SkylightLoadResult(
            state = LoadStatus9.SUCCESS,
            items = mergedItems,
            cursor = state.cursor,
            skylightSort = state.skylightSort,
            skylightAutoDisplay = state.skylightAutoDisplay
        )
        val storyResult = SkylightLoadResult<List<DiffItem2>>(
            state = LoadStatus9.COMPLETE,
            items = repoData.items,
            cursor = "0"
        )
        val skylightSort = SkylightServiceProvider.skylightSortService
        val sortMode = skylightSort.getSortMode(repoData.items, pageKey, liveResult.skylightSort)
        val merged: SkylightLoadResult<List<DiffItem2>>
        when (sortMode) {
            1 -> {
                val mergeRaw = SkylightCache2.merge(liveResult, storyResult)
                val sorted = skylightSort.sortItems(pageKey, 1, mergeRaw.storyList, null, AFwS305S0000000_25.`get$arr$`(45))
                val rankedItems1 = sorted.first
                val interestUsers1 = sorted.second
                if (rankedItems1.isNotEmpty()) {
                    RerankTypeStore.storeRerankType(1)
                }
                val rankedUids1 = ListUidCollector.collectSingleUserUids(rankedItems1)
                val filteredExisting = mergeRaw.items.filter {
                    !(it is RankedUserItem && it.user?.uid in rankedUids1)
                }
                val existingUids = ListUidCollector.collectSingleUserUids(filteredExisting)
                val filteredInterest = interestUsers1.filter {
                    !(it is RankedUserItem && it.user?.uid in existingUids)
                }
                val resultList = mergeRaw.result.items
                resultList.addAll(rankedItems1)
                resultList.addAll(filteredExisting)
                resultList.addAll(filteredInterest)
                SkylightCache2.saveResult(pageKey, liveResult, mergeRaw.result, true)
                merged = mergeRaw.result
                merged.skylightSort = 1
            }
            2 -> {
                val mergeRaw2 = SkylightCache2.merge(liveResult, storyResult)
                val dedupMap = SkylightCache2.liveDedupMap.getOrPut(pageKey) { ConcurrentHashMap() }
                dedupMap.clear()
                val sorted2 = skylightSort.sortItems(pageKey, 2, mergeRaw2.storyList, null, null)
                val rankedItems2 = sorted2.first
                val interestUsers2 = sorted2.second
                val rankedUids2 = ListUidCollector.collectSingleUserUids(rankedItems2)
                val rerankCandidates = mergeRaw2.items.filter { item ->
                    if (item is RankedUserItem) {
                        val uid = item.user?.uid
                        uid != null && uid !in rankedUids2 && dedupMap[uid] == null
                    } else false
                }.onEach { item ->
                    if (item is SkylightRankable) item.rankState = 2
                }
                if (rerankCandidates.isNotEmpty()) {
                    RerankTypeStore.storeRerankType(2)
                }
                val rerankUids = ListUidCollector.collectSingleUserUids(rerankCandidates)
                val currentUserId = (ServiceLocator31.get() as AccountService).getCurUserId()
                val filteredInterest2 = interestUsers2.filter { item ->
                    if (item is RankedUserItem && (item.user?.uid in rerankUids || item.user?.uid == currentUserId)) {
                        false
                    } else true
                }
                val mergedItems4 = mergeRaw2.result.items
                mergedItems4.addAll(rankedItems2)
                if (filteredInterest2.isEmpty() && liveResult.state != LoadStatus9.COMPLETE) {
                    SkylightCache2.flagMap[pageKey] = true
                } else {
                    mergedItems4.addAll(rerankCandidates)
                    mergedItems4.addAll(filteredInterest2)
                }
                val postUids = ListUidCollector.collectSingleUserUids(mergedItems4)
                dedupMap.putAll(postUids.associateWith { 1 })
                val finalResult = mergeRaw2.result.items.filter { item ->
                    (item as? RankedUserItem)?.user?.uid?.let { dedupMap[it] } == null
                }
                SkylightCache2.saveResult(pageKey, liveResult, mergeRaw2.result, true)
                merged = mergeRaw2.result
                merged.skylightSort = 2
            }
            else -> {
                var mergedItemsFinal: MutableList<DiffItem2> = mutableListOf()
                merged = SkylightLoadResult(
                    state = LoadStatus9.SUCCESS,
                    items = mergedItemsFinal,
                    cursor = "0"
                )
                when (storyResult.state) {
                    LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                        merged.state = storyResult.state
                        mergedItemsFinal.addAll(storyResult.items)
                    }
                    LoadStatus9.FAIL -> {
                        merged.state = LoadStatus9.FAIL
                        merged.exception = Exception("get live skylight failed")
                    }
                }
                when (liveResult.state) {
                    LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                        merged.state = liveResult.state
                        merged.items.addAll(mergedItems)
                        merged.cursor = liveResult.cursor
                        merged.skylightAutoDisplay = liveResult.skylightAutoDisplay
                    }
                    LoadStatus9.FAIL -> {
                        if (merged.state == LoadStatus9.FAIL) {
                            merged.exception = Exception("get live skylight failed, get story skylight failed")
                        }
                    }
                }
                fun existingBigAvatarsOrNew(): Set<LiveSkylightBigAvatarItem> {
                    val exist = SkylightCache2.dataMap[pageKey]
                    return if (exist.isNullOrEmpty()) {
                        storyResult.items.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
                    } else {
                        exist.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
                    }
                }
                val existingAvatars = existingBigAvatarsOrNew()
                val storyItems = liveResult.items.filterIsInstance<AwemeFeedItem>()
                val toRemove = ArrayList<DiffItem2>()
                for (item in storyItems) {
                    for (avatar in existingAvatars) {
                        if (StoryFeedHelper.getStoryOwnerUid(item.aweme) == avatar.interestUser.user.uid) {
                            toRemove.add(item)
                            break
                        }
                    }
                }
                if (toRemove.isNotEmpty()) {
                    merged.items.removeAll(toRemove)
                    toRemove.forEach { item ->
                        SkylightCache3.removeStory(pageKey, (item as AwemeFeedItem).aweme)
                    }
                }
                if (LiveFypWindowForCountryHolder.getWindowModel().avatarType > 0 && pageKey == 1 && !LiveSkylightUnfoldGate.isEnabled()) {
                    if (liveResult.items.isNotEmpty()) {
                        val firstLive = ListProtector.get(liveResult.items, 0) as DiffItem2
                        if (firstLive is AwemeFeedItem && (firstLive.isSelfStory || StoryFeedHelper.isStoryBlocked(firstLive.aweme))) {
                            merged.items.remove(firstLive)
                        }
                    }
                    if (LiveFypWindowForCountryHolder.getWindowModel().goLiveAvatar && LiveFypWindowForCountryHolder.goLiveEnabled) {
                        val goLiveItem = GoLiveSkylightItem(
                            ServiceManager.get().getService(IAccountService::class.java).userService().curUser
                        )
                        ListProtector.add(merged.items, 0, goLiveItem)
                    }
                } else if (liveResult.items.isNotEmpty()) {
                    val firstLive2 = ListProtector.get(liveResult.items, 0) as DiffItem2
                    if (firstLive2 is AwemeFeedItem && (firstLive2.isSelfStory || StoryFeedHelper.isStoryBlocked(firstLive2.aweme))) {
                        merged.items.remove(firstLive2)
                        ListProtector.add(merged.items, 0, ListProtector.get(liveResult.items, 0))
                    }
                }
                merged.skylightSort = 0
            }
        }
        return merged.items
    }

    fun <T> convertResponse(
        response: SkylightItemData<out T>,
        pageKey: Int,
        isRefresh: Boolean,
        tabKey: String?,
        tabType: Long
    ): SkylightLoadResult<List<DiffItem2>> {
        val status = response.status
        return when (val rawData = response.data) {
            is StoryGetFeedByPageResponse ->
                SkylightStoryRepo.buildStoryResult(rawData, pageKey, isRefresh, status, tabType)

            is FollowingInterestUsersResponse -> {
                val shouldSaveCache = !(SkylightCacheConfigs.getConfig().isEnabled &&
                    SkylightCacheConfigs.getConfig().liveCacheEnable) ||
                    status != LoadStatus9.FAIL
                if (shouldSaveCache) {
                    SkylightCache3.saveResponse(pageKey, rawData)
                }
                val error = response.exception
                when {
                    !isShouldLoadLive(isRefresh) && hasNextPage() -> {
                        val merged = SkylightCache2.loadCachedResult(pageKey, false)
                        merged
                    }
                    status == LoadStatus9.FAIL -> {
                        if (isRefresh) {
                            SkylightCache2.loadCachedResult(pageKey, true)
                        } else {
                            SkylightLoadResult(
                                state = LoadStatus9.SUCCESS,
                                items = ArrayList(),
                                cursor = "0",
                                exception = error
                            )
                        }
                    }
                    else -> {
                        val hasMore = hasMoreInterest()
                        val interestEnabled = isInterestEnabled()
                        rawData.followingInterestUsers
                            ?.takeIf { it.isNotEmpty() }
                            ?.onEach { it.logPbBean = rawData.logPbBean }
                            ?.also { FeedRefreshTracker.onInterestUsersLoaded() }
                            ?: HomeTabStyles.getLightStyle().clear()
                        val resultItems = rawData.followingInterestUsers?.let {
                            InterestUserItemFactory.appendFooter(
                                InterestUserItemFactory.createItems(it, interestEnabled, hasMore),
                                hasMore,
                                interestEnabled
                            )
                        } ?: ArrayList<DiffItem2>()
                        SkylightCache2.dataMap[pageKey] = resultItems

                        SkylightLoadResult(
                            state = status,
                            items = resultItems,
                            cursor = "0"
                        )
                    }
                }
            }
            else ->
                SkylightLoadResult(
                    state = LoadStatus9.COMPLETE,
                    items = ArrayList(),
                    cursor = "0")
        }
    }

    override suspend fun fetchSkylightData(
        scope: ScopeHolder,
        itemsResponse: String?,
        hasMoreLive: Boolean,
        ctx: SkylightRequestConfig,
        cursor: Int,
        slothIndex: Int,
        cellType: Int,
        itemType: Int,
        extraData: FollowSkylightExtraData?,
        callback: InsertStory?,
        onFinish: Boolean,
        pageInfoHolder: AwS552S0100000_25?,
        extraFlag: Boolean,
        onFailure: (() -> Unit)?
    ): SkylightLoadResult<List<DiffItem2>> {
        SkylightLog.log(SkylightLog.newBuilder().append("fetchSkylightData: with onFinish: ").append(onFailure != null))
        val timestamp = itemsResponse?.toLongOrNull() ?: 0L
        return fetchSkylightInternal(
            scope, timestamp, hasMoreLive, ctx, cursor,
            slothIndex, cellType, itemType, extraData, callback, onFinish
        ).also { result ->
            onFailure?.let {
                pendingResult = result
                it.invoke()
            }
        }
    }

    private suspend fun fetchSkylightInternal(
        scope: ScopeHolder,
        timestamp: Long,
        isRefresh: Boolean,
        ctx: SkylightRequestConfig,
        cursor: Int,
        slothIndex: Int,
        cellType: Int,
        itemType: Int,
        extraData: FollowSkylightExtraData?,
        callback: InsertStory?,
        onFinish: Boolean
    ): SkylightLoadResult<List<DiffItem2>> {
        if (itemType == 1 && !(ServiceLocator31.get() as AccountService).isLogin()) {
            return SkylightLoadResult(
                state = LoadStatus9.SUCCESS,
                items = ArrayList(),
                cursor = "0"
            )
        }

        val liveDeferred = CoroutineLauncher6.async(
            scope = scope,
            block = FeedSkylightLiveDataLambda(this, isRefresh, itemType, cursor)
        )
        val storyDeferred = CoroutineLauncher6.async(
            scope = scope,
            block = StoryDataItemsFetcher(itemType, timestamp, isRefresh, ctx, this, onFinish, cursor, slothIndex, cellType, callback)
        )

        if (isRefresh) {
            FeedRefreshTracker.logCoverRefresh(itemType, cursor, extraData)
        }

        val responses = AwaitAll.awaitAll(storyDeferred, liveDeferred)
        val liveResult = if (onFinish) {
            SkylightStoryRepo.getCachedFeed(itemType, timestamp, isRefresh)
        } else {
            convertResponse(ListProtector.get(responses, 0) as SkylightItemData<*>, itemType, isRefresh, "", timestamp)
        }
        val storyResult = convertResponse(ListProtector.get(responses, 1) as SkylightItemData<*>, itemType,
            isRefresh, (extraData?.enterFrom) ?: "", timestamp)
        val ecLiveResult = FeedRefreshTracker.mapResult(ListProtector.get(responses, 1) as SkylightItemData<*>)
        val skylightSort: IFeedSkylightSortService = SkylightServiceProvider.skylightSortService
        val sortMode = skylightSort.getSortMode(storyResult.items, itemType, liveResult.skylightSort)
        return when (sortMode) {
            1 -> {
                val mergeResult = SkylightCache2.merge(liveResult, storyResult)
                val sorted = skylightSort.sortItems(itemType, 1, mergeResult.storyList, null, AFwS305S0000000_25.`get$arr$`(56))
                val rankedItems = sorted.first
                val interestUsers = sorted.second
                if (rankedItems.isNotEmpty()) {
                    RerankTypeStore.storeRerankType(1)
                }
                val rankedUids = ListUidCollector.collectSingleUserUids(rankedItems)
                val filteredExisting = mergeResult.items.filter {
                    !(it is RankedUserItem && it.user?.uid in rankedUids)
                }
                val existingUids = ListUidCollector.collectSingleUserUids(filteredExisting)
                val filteredInterest = interestUsers.filter {
                    !(it is RankedUserItem && it.user?.uid in existingUids)
                }
                val resultList = mergeResult.result.items
                resultList.addAll(rankedItems)
                resultList.addAll(filteredExisting)
                resultList.addAll(filteredInterest)
                SkylightCache2.saveResult(itemType, liveResult, mergeResult.result, true)
                mergeResult.result
            }
            2 -> {
                val mergeResult = SkylightCache2.merge(liveResult, storyResult)
                val dedupMap = LiveRerankSorter.uidMap.getOrPut(itemType) { ConcurrentHashMap() }
                if (isRefresh) {
                    dedupMap.clear()
                }
                val sorted = skylightSort.sortItems(itemType, 2, mergeResult.storyList, null, null)
                val rankedItems = sorted.first
                val interestUsers = sorted.second
                val rankedUids = ListUidCollector.collectSingleUserUids(rankedItems)
                val rerankCandidates = mergeResult.items.filter { item ->
                    if (item is RankedUserItem) {
                        val uid = item.user?.uid
                        uid != null && uid !in rankedUids && dedupMap[uid] == null
                    } else false
                }.onEach { item ->
                    if (item is SkylightRankable) item.rankState = 2
                }
                if (isRefresh && rerankCandidates.isNotEmpty()) {
                    RerankTypeStore.storeRerankType(2)
                }
                val rerankUids = ListUidCollector.collectSingleUserUids(rerankCandidates)
                val currentUserId = (ServiceLocator31.get() as AccountService).getCurUserId()
                val filteredInterest = interestUsers.filter { item ->
                    if (item is RankedUserItem && (item.user?.uid in rerankUids || item.user?.uid == currentUserId)) {
                        false
                    } else true
                }
                val resultList = mergeResult.result.items
                resultList.addAll(rankedItems)
                if (filteredInterest.isEmpty() && liveResult.state != LoadStatus9.COMPLETE) {
                    SkylightCache2.flagMap[itemType] = true
                } else {
                    resultList.addAll(rerankCandidates)
                    resultList.addAll(filteredInterest)
                }
                val postUids = ListUidCollector.collectSingleUserUids(resultList)
                dedupMap.putAll(postUids.associateWith { 1 })
                val finalResult = mergeResult.result.items.filter { item ->
                    (item as? RankedUserItem)?.user?.uid?.let { dedupMap[it] } == null
                }
                SkylightCache2.saveResult(itemType, liveResult, mergeResult.result, isRefresh)
                mergeResult.result
            }
            3, 4 -> {
                val mergeResult = SkylightCache2.merge(liveResult, storyResult)
                val notInStory = liveResult.items.filter { item ->
                    val storyUids = ListUidCollector.collectSingleUserUids(storyResult.items)
                    (item as? RankedUserItem)?.uid !in storyUids
                }
                val unreadItems = notInStory.filter { it is UnreadStoryItem && it.hasUnreadStory() }
                val priorityItems = unreadItems.filter {
                    UserStatusHelper.isPriorityUser((it as? RankedUserItem)?.user)
                }
                val storyItems = storyResult.items
                val relationItems = storyItems.filter { item ->
                    item is InterestUserHolder && item.getFollowingInterestUser()?.let { user ->
                        user.relationType == 4 && !UserStatusHelper.isFlaggedUser(user.user)
                    } == true
                }
                val resultList = mergeResult.result.items
                resultList.addAll(storyItems - relationItems.toSet())
                // Mode 3 places the relation items before the unread stories, mode 4 after them
                if (sortMode == 3) {
                    resultList.addAll(relationItems)
                    resultList.addAll(unreadItems - priorityItems.toSet())
                } else {
                    resultList.addAll(unreadItems - priorityItems.toSet())
                    resultList.addAll(relationItems)
                }
                resultList.addAll(priorityItems)
                resultList.addAll(notInStory - unreadItems.toSet())
                SkylightCache2.saveResult(itemType, liveResult, mergeResult.result, isRefresh)
                mergeResult.result
            }
            else -> {
                val mergedItems = ArrayList<DiffItem2>()
                val merged = SkylightLoadResult(
                    state = LoadStatus9.SUCCESS,
                    items = mergedItems,
                    cursor = "0",
                    storyFlag = liveResult.storyFlag,
                    liveFlag = storyResult.liveFlag
                )
                when (storyResult.state) {
                    LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                        merged.state = storyResult.state
                        mergedItems.addAll(storyResult.items)
                    }
                    LoadStatus9.FAIL -> {
                        merged.state = LoadStatus9.FAIL
                        merged.exception = Exception("get live skylight failed")
                    }
                }
                val ecLiveItem = ecLiveResult.items.filterIsInstance<EcLiveSkylightItem>().firstOrNull()
                // E-commerce live items go behind the stories only when the event asks for it
                val afterStory = ecLiveItem?.interestUser?.ecLiveEvent?.isAfterStory == true
                if (!afterStory) {
                    EcLiveMerger.merge(ecLiveResult, merged)
                }
                when (liveResult.state) {
                    LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                        merged.state = liveResult.state
                        merged.items.addAll(liveResult.items)
                        merged.cursor = liveResult.cursor
                        merged.skylightAutoDisplay = liveResult.skylightAutoDisplay
                    }
                    LoadStatus9.FAIL -> {
                        if (merged.state == LoadStatus9.FAIL) {
                            merged.exception = Exception("get live skylight failed, get story skylight failed")
                        }
                    }
                }
                if (afterStory) {
                    EcLiveMerger.merge(ecLiveResult, merged)
                }
                val exist = SkylightCache2.dataMap[itemType]
                val existingAvatars = if (!exist.isNullOrEmpty()) {
                    exist.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
                } else {
                    storyResult.items.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
                }
                val feedItems = liveResult.items.filterIsInstance<AwemeFeedItem>()
                val toRemove = feedItems.filter { item ->
                    val ownerUid = StoryFeedHelper.getStoryOwnerUid(item.aweme)
                    val inAvatars = existingAvatars.any { ownerUid == it.interestUser.user.uid }
                    val inEcLive = !afterStory && ecLiveResult.items.filterIsInstance<EcLiveSkylightItem>()
                        .any { StoryFeedHelper.getStoryOwnerUid(item.aweme) == it.interestUser.user.uid }
                    inAvatars || inEcLive
                }
                if (toRemove.isNotEmpty()) {
                    merged.items.removeAll(toRemove)
                    toRemove.forEach { item ->
                        SkylightCache3.removeStory(itemType, item.aweme)
                    }
                }
                if (LiveFypWindowForCountryHolder.getWindowModel().avatarType > 0 && itemType == 1) {
                    if (liveResult.items.isNotEmpty()) {
                        val firstLive = ListProtector.get(liveResult.items, 0) as DiffItem2
                        if (firstLive is AwemeFeedItem && (firstLive.isSelfStory || StoryFeedHelper.isStoryBlocked(firstLive.aweme))) {
                            merged.items.remove(firstLive)
                        }
                    }
                    if (LiveFypWindowForCountryHolder.getWindowModel().goLiveAvatar && LiveFypWindowForCountryHolder.goLiveEnabled && isRefresh) {
                        val goLiveItem = GoLiveSkylightItem(
                            ServiceManager.get().getService(IAccountService::class.java).userService().curUser
                        )
                        ListProtector.add(merged.items, 0, goLiveItem)
                        return merged
                    }
                } else if (liveResult.items.isNotEmpty()) {
                    val firstLive = ListProtector.get(liveResult.items, 0) as DiffItem2
                    if (firstLive is AwemeFeedItem && (firstLive.isSelfStory || StoryFeedHelper.isStoryBlocked(firstLive.aweme))) {
                        merged.items.remove(firstLive)
                        ListProtector.add(merged.items, 0, ListProtector.get(liveResult.items, 0))
                        return merged
                    }
                }
                merged
            }
        }
    }
}
