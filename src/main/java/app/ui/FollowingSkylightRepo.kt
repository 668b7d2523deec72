/*
 * Loads live, following-user and story skylight data at the same time and merges them into one
 * ordered list of diff items, then answers counts and titles from the last merged result.
 * fetchSkylightData turns the cookie into a number, calls loadSkylightItems, stores the page in
 * currentResult and, when a finish callback is given, also parks it in pendingResult for a single
 * hand-off through fetchStoryList. loadSkylightItems awaits three deferred loads, converts each
 * raw payload with toResult, then appends live items, stories and followed users, dropping story
 * and user entries that its filter loops collect. Interface members not overridden here are
 * forwarded to the three constructor sources, and remainingRefreshes, lowered by clearItems, gates
 * hasItems.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityExperienceExp
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AwS552S0100000_25
import kotlinx.coroutines.awaitAll

/**
 * Implements three of its interfaces by delegation to the constructor arguments, so any member of
 * those interfaces not overridden below runs on the matching source; toResult also calls the
 * sources directly.
 */
class FollowingSkylightRepo(
    @JvmField val skylightSource: SkylightUsersSource,
    @JvmField val dataSource: SkylightFeedSource,
    @JvmField val userDisplay: SkylightUserDisplay,
) : SkylightUsersSource by skylightSource,
    SkylightFeedSource by dataSource,
    SkylightUserDisplay by userDisplay,
    SkylightDataSource2 {

    /**
     * Starts from the experiment's refresh count and is only lowered, by clearItems; hasItems
     * turns false once it reaches zero, so a starting value of 3 allows three clearItems calls
     * before it is false.
     */
    @JvmField
    var remainingRefreshes: Int =
        (FollowingSkylightAbilityExperienceExp.refreshCountLazy.value as Number).toInt()

    @Volatile
    @JvmField
    var pendingResult: SkylightLoadResult<List<DiffItem2>>? = null

    /**
     * Holds the last merged page from every fetch, with or without a callback, and backs all the
     * counting methods below; it stays null until the first fetch completes.
     */
    @JvmField
    var currentResult: SkylightLoadResult<List<DiffItem2>>? = null

    override fun getItems(): List<DiffItem2> =
        getCurrentResult()?.items ?: emptyList()

    /**
     * Counts following-user items whose red dot status is exactly 1; items with no red dot or a
     * null status are left out, so statuses 1, 0 and null give a count of 1.
     */
    override fun getRedDotCount(): Int =
        getCurrentResult()?.items?.filterIsInstance<SkylightFollowingUserItem>()?.filter {
            val status = it.redDot?.status
            status != null && status == 1
        }?.size ?: 0

    /**
     * Counts SkylightFollowingItem instances, a different type from the SkylightFollowingUserItem
     * entries counted by getLimit.
     */
    override fun getIndex(): Int =
        getCurrentResult()?.items?.filterIsInstance<SkylightFollowingItem>()?.size ?: 0

    override fun getPriority(): Int =
        getCurrentResult()?.items?.filterIsInstance<StorySkylightItem>()?.size ?: 0

    override fun getLimit(): Int =
        getCurrentResult()?.items?.filterIsInstance<SkylightFollowingUserItem>()?.size ?: 0

    /**
     * A story counts unless its user story is marked all viewed or the helper reports it blocked;
     * a story whose userStory is null counts when it is not blocked.
     */
    fun getUnviewedStoryCount(): Int =
        getCurrentResult()?.items?.filterIsInstance<StorySkylightItem>()?.filter { story ->
            val userStory = story.aweme.userStory
            if (userStory != null && userStory.allViewed) {
                false
            } else {
                !StoryFeedHelper.isStoryBlocked(story.aweme)
            }
        }?.size ?: 0

    /**
     * True from a fetch that had a finish callback until the next fetchStoryList call takes the
     * pending page.
     */
    override fun isAutoOpenEnabled(): Boolean =
        pendingResult != null

    /**
     * Only lowers the refresh budget and leaves the items in currentResult unchanged; repeated
     * calls can push the counter below zero.
     */
    override fun clearItems() {
        remainingRefreshes -= 1
    }

    /**
     * Both feature flags must be on and the refresh budget positive; either flag off returns false
     * whatever the counter holds.
     */
    override fun hasItems(): Boolean {
        if (!FollowingSkylightAbilityOptConfig.isOptEnabled()) {
            return false
        }
        if (!FollowingSkylightAbilityExperienceExp.isExperienceEnabled()) {
            return false
        }
        return remainingRefreshes > 0
    }

    /**
     * The returned index is a position in the full merged list, so live and story items placed
     * before the user count toward it; -1 when there is no result or no user has that uid.
     */
    override fun indexOfKey(key: String): Int =
        getCurrentResult()?.items?.indexOfFirst { item ->
            item is SkylightFollowingUserItem && item.followingUser?.uid == key
        } ?: -1

    /**
     * Sums the following, red-dot and unviewed-story counts; for example 0, 2 and 1 give a total
     * of 3.
     */
    override fun buildTitle(context: Context, isOwner: Boolean): String {
        val followingCount = getIndex()
        val redDotCount = getRedDotCount()
        val storyCount = getUnviewedStoryCount()
        val total = followingCount + redDotCount + storyCount
        // Every count is a list size and cannot be negative, so this branch is taken exactly when
        // the total is 0.
        if (followingCount <= 0 && redDotCount <= 0 && storyCount <= 0) {
            return context.getString(R.string.m2f)
        }
        // Owners always get the non-plural string with the total, whatever the experiment says.
        if (isOwner) {
            return context.resources.getString(R.string.m2g, total)
        }
        // For non-owners the non-plural string is used only when the experiment is on and hasItems
        // is false; every other case gets the plural form chosen by the total.
        if (FollowingSkylightAbilityExperienceExp.isExperienceEnabled()) {
            if (!hasItems()) {
                return context.resources.getString(R.string.m2g, total)
            }
            return context.resources.getQuantityString(R.plurals.kh, total, total)
        }
        return context.resources.getQuantityString(R.plurals.kh, total, total)
    }

    /**
     * Hands out the parked page once: a second call returns null until another fetch with a finish
     * callback runs.
     */
    override fun fetchStoryList(): SkylightLoadResult<List<DiffItem2>>? {
        val result = pendingResult
        pendingResult = null
        return result
    }

    override suspend fun fetchSkylightData(
        scope: ScopeHolder,
        cookie: String,
        isFirstScreen: Boolean,
        requestConfig: SkylightRequestConfig,
        startIndex: Int,
        firstSec: Int,
        taskParams: Int,
        scrollY: Int,
        refreshContext: SkylightRefreshContext?,
        taskCkFilter: InsertStory,
        taskNoFollow: Boolean,
        task: AwS552S0100000_25,
        skipBubble: Boolean,
        onFinish: (() -> Unit)?,
    ): SkylightLoadResult<List<DiffItem2>> {
        // Builds a log line in a pooled builder and returns the builder to the pool straight away.
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("fetchSkylightData: with onFinish: ").append(onFinish != null)
        )
        // A cookie that does not parse as a long, such as "abc", becomes 0L.
        val cookieLong = cookie.toLongOrNull() ?: 0L
        // startIndex is forwarded under the name taskParams.
        val result = loadSkylightItems(
            scope = scope,
            cookie = cookieLong,
            isFirstScreen = isFirstScreen,
            scrollY = scrollY,
            taskParams = startIndex,
            refreshContext = refreshContext,
        )
        // Set before the callback runs so that code inside onFinish already sees the new counts
        // and title.
        currentResult = result
        if (onFinish != null) {
            // Parked before onFinish so the callback can pick the page up through fetchStoryList.
            pendingResult = result
            onFinish()
            // The pair's first value is "false" when the merged state is FAIL and "true"
            // otherwise.
            EventTracker43.trackEventPairs(
                "skylight_refresh_finished",
                Pair(
                    if (result.state == LoadStatus9.FAIL) "false" else "true",
                    "success"
                ),
            )
        }
        return result
    }

    override fun getName(): String = "FollowingSkylightRepo"

    /**
     * No page handle is ever found, and loadLocalItems below never supplies local items.
     */
    override fun findPageHandle(position: Int, key: String): SkylightPageHandle? = null

    override fun loadLocalItems(
        requestConfig: SkylightRequestConfig,
        cookie: String,
        startIndex: Int,
        task: AwS552S0100000_25,
    ): List<*>? = null

    fun getCurrentResult(): SkylightLoadResult<List<DiffItem2>>? =
        currentResult

    /**
     * Returns one page whose item list is filled in place after the page object is built.
     */
    private suspend fun loadSkylightItems(
        scope: ScopeHolder,
        cookie: Long,
        isFirstScreen: Boolean,
        scrollY: Int,
        taskParams: Int,
        refreshContext: SkylightRefreshContext?,
    ): SkylightLoadResult<List<DiffItem2>> {
        // A logged-out user gets an empty SUCCESS page with cursor "0" and no load is started.
        val isLoggedIn = ServiceLocator31.getAccountService().isLogin
        if (!isLoggedIn) {
            return SkylightLoadResult(
                state = LoadStatus9.SUCCESS,
                items = ArrayList(),
                cursor = "0",
            )
        }

        // The three loads run concurrently in the given scope; their order in awaitAll fixes the
        // result indices as 0 for live, 1 for users and 2 for stories.
        val liveDeferred = CoroutineLauncher6.async(
            scope = scope,
            context = null,
            start = null,
            block = FollowingSkylightLiveDataLambda(this, isFirstScreen, scrollY, taskParams),
            lazy = 3,
        )
        val usersDeferred = CoroutineLauncher6.async(
            scope = scope,
            context = null,
            start = null,
            block = FollowingSkylightFetchUsersLambda(this),
            lazy = 3,
        )
        val storyDeferred = CoroutineLauncher6.async(
            scope = scope,
            context = null,
            start = null,
            block = SkylightStoryDataContinuation(),
            lazy = 3,
        )
        // awaitAll suspends until all three deferreds finish and throws if any of them fails, so
        // no partial merge happens in that case.
        val allResults = awaitAll(liveDeferred, usersDeferred, storyDeferred)

        if (isFirstScreen) {
            SkylightLiveHelper.logCoverRefresh(scrollY, taskParams, refreshContext)
        }

        // Index 0 is read twice: toResult converts it here and may update caches, while mapResult
        // below produces the second live list that CellFilter.mergeInto adds to the page.
        @Suppress("UNCHECKED_CAST")
        val liveItemData = ListProtector.get(allResults, 0) as SkylightItemData<out Any>
        val refreshKey = refreshContext?.key ?: ""
        val liveResult = toResult(liveItemData, scrollY, isFirstScreen, refreshKey, cookie)

        @Suppress("UNCHECKED_CAST")
        val liveItemData2 = ListProtector.get(allResults, 0) as SkylightItemData<out Any>
        val liveResult2 = SkylightLiveHelper.mapResult(liveItemData2)

        @Suppress("UNCHECKED_CAST")
        val usersItemData = ListProtector.get(allResults, 1) as SkylightItemData<out Any>
        val usersResult = toResult(usersItemData, scrollY, isFirstScreen, "", cookie)

        @Suppress("UNCHECKED_CAST")
        val storyItemData = ListProtector.get(allResults, 2) as SkylightItemData<out Any>
        val storyResult = toResult(storyItemData, scrollY, isFirstScreen, "", cookie)

        // mergedItems is the same list object the page holds, so the addAll calls below fill the
        // returned page.
        val mergedItems = ArrayList<DiffItem2>()
        // The page takes isLocal from the live result and isPartial from the story result.
        val mergedIsLocal = liveResult.isLocal
        val mergedIsPartial = storyResult.isPartial

        val resultPage = SkylightLoadResult(
            state = LoadStatus9.SUCCESS,
            items = mergedItems,
            cursor = "0",
            error = null,
            isPartial = mergedIsPartial,
            isLocal = mergedIsLocal,
        )

        // The page state starts from the live result and is overwritten below by each later source
        // that succeeds.
        when (liveResult.state) {
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                resultPage.state = liveResult.state
            }
            LoadStatus9.FAIL -> {
                resultPage.state = LoadStatus9.FAIL
                resultPage.error = Exception("get live skylight failed")
            }
        }

        val liveItems = when (liveResult.state) {
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> liveResult.items
            LoadStatus9.FAIL -> emptyList()
        }
        val pendingLiveItems = when (liveResult2.state) {
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> liveResult2.items
            LoadStatus9.FAIL -> emptyList()
        }
        // A successful story or user result replaces state and cursor, so the last successful of
        // live, story and users wins; an error is only added while the state is still FAIL. For
        // example live FAIL, story SUCCESS and users FAIL end as SUCCESS with the story cursor and
        // the live error message kept.
        val storyItems = when (storyResult.state) {
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                resultPage.state = storyResult.state
                resultPage.cursor = storyResult.cursor
                storyResult.items
            }
            LoadStatus9.FAIL -> {
                if (resultPage.state == LoadStatus9.FAIL) {
                    resultPage.error = Exception("get story skylight failed")
                }
                emptyList()
            }
        }
        val usersItems = when (usersResult.state) {
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                resultPage.state = usersResult.state
                resultPage.cursor = usersResult.cursor
                usersResult.items
            }
            LoadStatus9.FAIL -> {
                if (resultPage.state == LoadStatus9.FAIL) {
                    resultPage.error = Exception("get following user skylight failed")
                }
                emptyList()
            }
        }

        // Live items always come first in the merged list.
        mergedItems.addAll(liveItems)

        // Only the first e-commerce live event item in the mapped live list decides the placement.
        val ecLiveItem = liveResult2.items.filterIsInstance<EcLiveEventSkylightItem>().firstOrNull()
        val hasEcLiveAfterStory = ecLiveItem?.interestUser?.ecLiveEvent?.isAfterStory == true

        // Live items go before the stories unless an e-commerce live event asks to follow them
        if (!hasEcLiveAfterStory) {
            CellFilter.mergeInto(liveResult2, resultPage)
        }

        // Stories whose user uid also appears among the live items are collected, and so are those
        // in the mapped live list when no e-commerce event follows the stories; every collected
        // entry is then dropped, and if nothing was collected the story list is appended
        // unchanged.
        if (storyItems.isNotEmpty()) {
            val filteredItems = ArrayList<DiffItem2>()
            val storyList = storyItems.filterIsInstance<StorySkylightItem>()
            storyList.forEach { storyItem ->
                if (storyItem.isSelfStory) {
                    filteredItems.add(storyItem)
                    return@forEach
                }
                val uid = storyItem.user?.uid
                if (uid == null) {
                    filteredItems.add(storyItem)
                    return@forEach
                }
                val matchedInItems = CellFilter.findByUid(uid, liveItems) != null
                if (matchedInItems) {
                    filteredItems.add(storyItem)
                }
                if (!hasEcLiveAfterStory) {
                    val matchedInLive = CellFilter.containsUid(uid, pendingLiveItems)
                    if (matchedInLive) {
                        filteredItems.add(storyItem)
                    }
                }
            }
            if (filteredItems.isNotEmpty()) {
                // The copy leaves storyItems untouched, since the user filter below still reads
                // its uids.
                val listWithout = ArrayList(storyItems).apply { removeAll(filteredItems) }
                mergedItems.addAll(listWithout)
            } else {
                mergedItems.addAll(storyItems)
            }
        }

        // The mapped live items are placed after the stories here instead of before them.
        if (hasEcLiveAfterStory) {
            CellFilter.mergeInto(liveResult2, resultPage)
        }

        // Users already shown as a live cell or a story are collected and dropped, and if nothing
        // is collected the user list is appended whole.
        if (usersItems.isNotEmpty()) {
            val filteredFollows = ArrayList<DiffItem2>()
            val followList = usersItems.filterIsInstance<SkylightFollowingUserItem>()
            followList.forEach { item ->
                val uid = item.followingUser?.uid
                if (uid == null) {
                    filteredFollows.add(item)
                    return@forEach
                }
                val matchInLive = CellFilter.findByUid(uid, liveItems)
                if (matchInLive != null) {
                    // The user's red dot is moved onto the matching live cell before the user
                    // entry is dropped, so the indicator still shows.
                    matchInLive.setRedDot(item.redDot)
                    filteredFollows.add(item)
                    return@forEach
                }
                val storyUids = storyItems.filterIsInstance<StorySkylightItem>().map { it.user?.uid }
                if (storyUids.contains(uid)) {
                    filteredFollows.add(item)
                    return@forEach
                }
                val matchInLiveResult = CellFilter.containsUid(uid, pendingLiveItems)
                if (matchInLiveResult) {
                    filteredFollows.add(item)
                }
            }
            if (filteredFollows.isNotEmpty()) {
                val listWithout = ArrayList(usersItems).apply { removeAll(filteredFollows) }
                mergedItems.addAll(listWithout)
            } else {
                mergedItems.addAll(usersItems)
            }
        }

        return resultPage
    }

    /**
     * Turns one raw load into a page; filterType is not read.
     */
    private fun <T> toResult(
        data: SkylightItemData<T>,
        scrollY: Int,
        isFirstScreen: Boolean,
        filterType: String,
        cursor: Long,
    ): SkylightLoadResult<List<DiffItem2>> {
        val state = data.state
        // Any failed load becomes an empty FAIL page whose exception wraps the source's error.
        if (state == LoadStatus9.FAIL) {
            return SkylightLoadResult(
                state = LoadStatus9.FAIL,
                items = emptyList(),
                cursor = "0",
                error = Exception(data.error),
            )
        }

        when (val responseData = data.data) {
            is FollowingInterestUsersResponse -> {
                // The cache is updated with the fresh response before the enabled check, so even a
                // returned cached page follows this update.
                SkylightCache3.updateFollowingInterestUsers(scrollY, responseData)
                // When the source is off for this screen but more data can load, the cached page
                // for scrollY is returned; the !! throws NullPointerException if none is cached.
                if (!skylightSource.isEnabled(isFirstScreen) && dataSource.canLoadMore()) {
                    return SkylightCache2.getCachedPage(scrollY, false)!!
                }
                val shouldHideBubble = userDisplay.shouldHideBubble()
                val canShowBubble = userDisplay.canShowBubble()
                // An empty or null user list switches the home tab to its light style; otherwise
                // every user is stamped with the response's log data and the live refresh is
                // recorded.
                if (responseData.followingInterestUsers.isNullOrEmpty()) {
                    HomeTabStyles.getLightStyle().applyStyle()
                } else {
                    responseData.followingInterestUsers?.forEach { user ->
                        user.logPbBean = responseData.logPbBean
                    }
                    SkylightLiveHelper.markLiveRefreshed()
                }
                // A null user list yields an empty list, which is still cached under scrollY.
                val displayItems = responseData.followingInterestUsers?.let {
                    SkylightItemBuilder.appendFooter(
                        SkylightItemBuilder.buildUserItems(it, canShowBubble, shouldHideBubble),
                        shouldHideBubble,
                        canShowBubble,
                    )
                } ?: ArrayList()
                SkylightCache2.itemCache.put(scrollY, displayItems)
                return SkylightLoadResult(
                    state = state,
                    items = displayItems,
                    cursor = "0",
                )
            }
            is StoryGetFeedByPageResponse -> {
                // Story payloads are mapped by the story repository, with the numeric cookie
                // passed on as the cursor.
                return SkylightStoryRepo.mapStoryResponse(
                    resp = responseData,
                    scrollY = scrollY,
                    isFirstScreen = isFirstScreen,
                    state = state,
                    cursor = cursor,
                )
            }
            is SkylightFollowingUserResponse -> {
                val converted = ArrayList<DiffItem2>()
                if (!responseData.list.isNullOrEmpty()) {
                    responseData.list?.forEach { item ->
                        val aweme = item.aweme
                        if (aweme != null) {
                            // The video's author is set to the listed user so the item and its
                            // video point at the same account.
                            aweme.author = item.user
                            converted.add(SkylightFollowingUserItem(item.user, item.redDot, aweme))
                        } else {
                            // Entries without a video get a placeholder Aweme
                            val placeholderAweme = Aweme().apply {
                                // A random UUID gives each placeholder its own id, so two
                                // placeholders never share an aid.
                                aid = UUID.randomUUID().toString()
                                awemeType = 5000
                            }
                            converted.add(
                                SkylightFollowingUserItem(item.user, item.redDot, placeholderAweme)
                            )
                        }
                    }
                }
                return SkylightLoadResult(
                    state = state,
                    items = converted,
                    cursor = "0",
                )
            }
            else -> {
                // An unrecognised payload yields an empty COMPLETE page, which the merge treats as
                // a success that sets cursor "0".
                return SkylightLoadResult(
                    state = LoadStatus9.COMPLETE,
                    items = ArrayList(),
                    cursor = "0",
                )
            }
        }
    }
}
