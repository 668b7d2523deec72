/*
 * Fetches one mixed page of skylight items (stories and/or live rooms) from a ranking service and
 * turns it into a DiffItem list, with a placeholder fallback when nothing can be requested or the
 * request fails. fetchSkylightData builds a MixRankSkylightRequest, sends it through
 * SkylightFeedLoader.fetchPage, and hands the response to buildSkylightResult, which orders items
 * by the scene's entity ids. FetchTimestampCache records keyed by enterType get timestamps before
 * and after each request. When a success callback is passed, the result is parked in pendingResult
 * until fetchStoryList takes it. Most other members forward to one of the three sources passed to
 * the constructor.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.ss.android.ugc.aweme.bean.MixRanSkylightLiveBizParams
import com.ss.android.ugc.aweme.bean.MixRanSkylightStoryBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightCommonBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightInsertParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneRequest
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.model.ClientControlParams
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

/**
 * Members not overridden here are supplied by Kotlin interface delegation to the three constructor
 * sources. Several overrides below still forward explicitly to the same delegate.
 */
class MixRankSkylightRepo(
    private val followingSource: SkylightUsersSource,
    private val skylightDataSource: SkylightFeedSource,
    private val userActionSource: SkylightUserDisplay
) : SkylightUsersSource by followingSource,
    SkylightFeedSource by skylightDataSource,
    SkylightUserDisplay by userActionSource,
    SkylightRepository {

    companion object {
        /**
         * Always returns a SUCCESS result with a non-empty list, so callers never receive an empty
         * fallback. If the callback returns null or an empty list, the list is a single fake
         * StorySkylightItem wrapping the downloader's placeholder aweme. Otherwise the callback's
         * list is reused as is. Both isStoryInsertAttempted and isAutoOpenEnabled are set to true.
         */
        private fun buildFallbackResult(
            logPassThrough: String,
            getFallbackListFunc: () -> List<DiffItem>?
        ): SkylightLoadResult<List<DiffItem>> {
            val list = getFallbackListFunc() ?: emptyList()
            val finalList = if (list.isEmpty()) {
                listOf(StorySkylightItem(isFakeData = true, aweme = StoryServiceDelegate.storyDownloader.placeholderAweme))
            } else {
                list
            }
            return SkylightLoadResult(
                loadStatus = LoadStatus.SUCCESS,
                dataList = finalList,
                logPassThrough = logPassThrough,
                refreshError = null,
                isStoryInsertAttempted = true,
                isAutoOpenEnabled = true
            )
        }
    }
    @Volatile
    private var pendingResult: SkylightLoadResult<out List<DiffItem>>? = null
    /**
     * Returns the parked result once and clears it. A second call returns null until another fetch
     * runs with a success callback.
     */
    override fun fetchStoryList(): SkylightLoadResult<out List<DiffItem>>? {
        val result = pendingResult
        pendingResult = null
        return result
    }

    /**
     * Reads the slot without clearing it. It is true only between a callback-triggered fetch and
     * the next fetchStoryList call.
     */
    override fun isAutoOpenEnabled(): Boolean {
        return pendingResult != null
    }

    /**
     * Returns null when either the fallback list or request.skylightLoadItemTypes is null.
     * Otherwise the item types process the current list, with a null logPassThrough passed on as
     * an empty string.
     */
    override fun fetchLiveList(
        request: SkylightRequestConfig,
        logPassThrough: String?,
        pageType: Int,
        getFallbackListFunc: () -> List<DiffItem>?
    ): List<DiffItem>? {
        val currentList = getFallbackListFunc() ?: return null
        val types = request.skylightLoadItemTypes ?: return null
        return types.process(logPassThrough ?: "", currentList)
    }

    /**
     * The from argument is passed to the internal fetch as the logPassThrough page token. The
     * internal fetch falls back instead of returning null, so result is never null here.
     */
    override suspend fun fetchSkylightData(
        scope: ScopeHolder, from: String, isRefresh: Boolean, requestConfig: SkylightRequestConfig,
        skylightFeedRequestTaskType: Int, logLevelHelper: Int, skylightTabType: Int, enterType: Int,
        followExtraData: FollowSkylightExtraData?, storyInsertedAweme: InsertStory?,
        isPreloadAutoOpenReader: Boolean, getFallbackListFunc: () -> List<DiffItem>?,
        unAwareMix: Boolean, onRequestSuccess: (() -> Unit)?
    ): SkylightLoadResult<out List<DiffItem>>? {
        val result = fetchMixRankSkylightDataInternally(
            from,
            isRefresh,
            skylightFeedRequestTaskType,
            logLevelHelper,
            skylightTabType,
            enterType,
            storyInsertedAweme,
            getFallbackListFunc,
            unAwareMix,
            followExtraData
        )
        // The result is stored before the callback runs, so the callback can read it through
        // isAutoOpenEnabled or fetchStoryList. Without a callback, nothing is parked.
        if (onRequestSuccess != null) {
            pendingResult = result
            onRequestSuccess.invoke()
        }
        return result
    }

    private suspend fun fetchMixRankSkylightDataInternally(
        logPassThrough: String,
        isRefresh: Boolean,
        skylightFeedRequestTaskType: Int,
        logLevelHelper: Int,
        skylightTabType: Int,
        enterType: Int,
        storyInsertedAweme: InsertStory?,
        getFallbackListFunc: () -> List<DiffItem>?,
        unAwareMix: Boolean,
        followExtraData: FollowSkylightExtraData?
    ): SkylightLoadResult<out List<DiffItem>>? {
        // One record per enterType key. The state is raised to 1 only while it is below 2, so a
        // record already at 2 or higher keeps its state across fetches.
        val mixRankKey = SkylightKeyFactory.createKey(enterType)
        FetchTimestampCache.timestampMap.value[mixRankKey] = System.currentTimeMillis()
        FetchTimestampCache.getRecord(mixRankKey).let { record ->
            if (record.state < 2) record.state = 1
            record.fetchTime = System.currentTimeMillis()
        }

        // The error is held outside the try so it can be reported after the block. A null
        // finalResult at the end selects the fallback.
        var exception: Throwable? = null
        var finalResult: SkylightLoadResult<out List<DiffItem>>? = null
        try {
            var requestInfo: SkylightRequestInfo? = null
            // 1 requests stories, 2 requests live rooms
            val requestedTypes = mutableListOf<Int>()
            // isStoryEnabled is queried with true regardless of unAwareMix.
            val isStoryEnabled = isStoryEnabled(true)
            if (isStoryEnabled) {
                requestedTypes.add(1)
            }

            // Live rooms are requested only when unAwareMix is false and live stories are enabled.
            // For example, with unAwareMix true and stories disabled, requestedTypes stays empty
            // and the fallback is returned without any network call.
            if (!unAwareMix && isLiveStoryEnabled()) {
                requestedTypes.add(2)
            }
            if (requestedTypes.isEmpty()) {
                finalResult = buildFallbackResult(logPassThrough, getFallbackListFunc)
            } else {
                // Maps enterType to the scene: 0 to friends, 1 to FYP, 2 to follow. Any other
                // value maps to UNDEFINED.
                val sceneType = when (enterType) {
                    0 -> SceneType.FRIENDS_TAB
                    1 -> SceneType.FYP_TAB
                    2 -> SceneType.FOLLOW_TAB
                    else -> SceneType.UNDEFINED
                }
                val policy = StoryServiceDelegate.storyFeedPolicy
                val guideCardInfo = policy?.guideInfo
                val insertParams = mutableListOf<MixRankSkylightInsertParams>()
                // At most one insert entry is sent, carrying both the inserted story and the guide
                // card. It is added only when at least one of them is non-null.
                if (storyInsertedAweme != null || guideCardInfo != null) {
                    insertParams.add(MixRankSkylightInsertParams(null, storyInsertedAweme, null, guideCardInfo))
                }

                val nonPersonalizedFlag = ComplianceServiceProvider.getComplianceService().getNonPersonalizedFlag().value == true
                // The second argument is 1 for refresh and 3 otherwise.
                val commonBizParams = MixRankSkylightCommonBizParams(
                    nonPersonalizedFlag,
                    if (isRefresh) 1 else 3,
                    skylightFeedRequestTaskType,
                    0
                )

                // Refresh gives 0. A load-more gives 2 when unAwareMix is set and 1 otherwise. The
                // value is used only in the story params.
                val pullType = if (isRefresh) 0 else if (unAwareMix) 2 else 1
                val storyBizParams =
                    if (requestedTypes.contains(1)) {
                        // Client control params are sent only when the gate returns true. mafFlag
                        // is 1 only if the service exists and enables MAF for this enterType,
                        // otherwise 0.
                        val nonPersonalizedMode = NonPersonalizedGate.isModeOneOrThree()
                        val clientControl = if (nonPersonalizedMode) ClientControlParams(false, nonPersonalizedMode, null, null) else null
                        val mafFlag = if (pluggableSpi(ISkylightMafService::class.java)?.isEnabledForTab(enterType) == true) 1 else 0
                        val storyRevealHandle = pluggableSpi(IStoryRevealService::class.java)?.getRevealHandle()
                        MixRanSkylightStoryBizParams(
                            0,
                            logLevelHelper,
                            skylightTabType,
                            clientControl,
                            null,
                            null,
                            mafFlag,
                            pullType,
                            storyRevealHandle
                        )
                    } else null

                val liveBizParams =
                    if (requestedTypes.contains(2)) {
                        // Insertion order matters: common params overwrite provider params on
                        // equal keys. is_non_personalized is added only when neither source set
                        // it. A JSON serialization failure yields null live params instead of
                        // aborting the request.
                        val params = LinkedHashMap<String, String>()
                        params.putAll(pluggableSpi(ILiveOuterService::class.java)?.getFeedParamsProvider()?.getParams(AppContextHolder.getAppContext()) ?: emptyMap())
                        params.putAll(CommonParams.commonParams)
                        if (!params.containsKey("is_non_personalized")) {
                            params["is_non_personalized"] = if (nonPersonalizedFlag) "1" else "0"
                        }
                        MixRanSkylightLiveBizParams(runCatching { GsonHelper.toJson(params) }.getOrNull())
                    } else null

                // The count is chosen as follows. A REFRESH task with an empty page token uses
                // FypPullCountConfig for the FYP scene and DefaultPullCountConfig for other
                // scenes. Every other request uses DefaultLoadCountConfig. For example, enterType
                // 1 on a first refresh uses the FYP count.
                val requestConfig = MixRankSkylightRequest(
                    listOf(
                        MixRankSkylightSceneRequest(
                            sceneType.value,
                            if (skylightFeedRequestTaskType == SkylightPullType.REFRESH.type && logPassThrough.isEmpty()) {
                                if (sceneType == SceneType.FYP_TAB) FypPullCountConfig.value.toLong() else DefaultPullCountConfig.value.toLong()
                            } else {
                                DefaultLoadCountConfig.value
                            },
                            requestedTypes,
                            insertParams,
                            logPassThrough
                        )
                    ),
                    MixRankSkylightBizParams(
                        commonBizParams,
                        storyBizParams,
                        liveBizParams
                    )
                )
                // This call suspends until the page arrives. The lambda captures request info into
                // requestInfo, which is then saved to record.ext. If the call throws, the
                // completion fields below are not written.
                val responseData: MixRankSkylightResponse = SkylightFeedLoader.fetchPage(requestConfig) { info ->
                    requestInfo = info
                }
                FetchTimestampCache.responseMap.value[mixRankKey] = System.currentTimeMillis()
                val fetchInfo = requestInfo
                val record = FetchTimestampCache.getRecord(mixRankKey)
                if (record.state < 2) record.state = 1
                record.completeTime = System.currentTimeMillis()
                record.ext = fetchInfo
                SkylightDataMonitor.updateFromMixRankResponse(isRefresh, responseData)
                // A cover refresh is logged only for refresh requests that included live rooms.
                if (isRefresh && requestedTypes.contains(2)) {
                    FeedRefreshTracker.logCoverRefresh(enterType, skylightFeedRequestTaskType, followExtraData)
                }

                val resultFromResponse = buildSkylightResult(
                    sceneType.value, isRefresh, responseData,
                    getFallbackListFunc, logPassThrough, requestedTypes,
                    unAwareMix
                )
                finalResult = resultFromResponse
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported and turned into the fallback.
            if (e is CancellationException) throw e
            exception = e
        }
        exception?.let {
            // Reported under the same enterType key, with the task type and refresh flag attached
            // for context.
            ErrorReporter.reportException(
                mixRankKey, it, mapOf(
                    "api_path" to "skylight/feed",
                    "checkpoint" to "MixRankSkylightRepo#fetchMixRankSkylightDataInternally",
                    "pull_type" to skylightFeedRequestTaskType.toString(),
                    "is_refresh" to isRefresh.toString()
                )
            )
        }
        // buildFallbackResult never returns null, so this method always returns a result. Any
        // non-cancellation Throwable caught above is reported and then replaced by the fallback.
        return finalResult ?: buildFallbackResult(logPassThrough, getFallbackListFunc)
    }

    /**
     * Uses only the scene response whose scene matches the requested scene. emptyResult depends on
     * isRefresh: a refresh gets the placeholder fallback, while a load-more gets an empty SUCCESS
     * list with an empty token. emptyResult is returned when the scene is missing, demoted, has no
     * entity ids, or yields no items.
     */
    private fun buildSkylightResult(
        scene: Long,
        isRefresh: Boolean,
        responseData: MixRankSkylightResponse,
        getFallbackListFunc: () -> List<DiffItem>?,
        originArticle: String,
        requestedTypes: MutableList<Int>,
        unAwareMix: Boolean
    ): SkylightLoadResult<List<DiffItem>> {
        val sceneResponse = responseData.sceneResponses.firstOrNull { it.scene == scene }
        val emptyResult: SkylightLoadResult<List<DiffItem>> =
            if (isRefresh) {
                buildFallbackResult(originArticle, getFallbackListFunc)
            } else {
                SkylightLoadResult(
                    loadStatus = LoadStatus.SUCCESS,
                    dataList = emptyList(),
                    logPassThrough = "",
                    refreshError = null
                )
            }
        if (sceneResponse == null) {
            return emptyResult
        }
        val hasStory = requestedTypes.contains(1)
        val hasLive = requestedTypes.contains(2)
        if (sceneResponse.pageControl?.isDemotion == true) return emptyResult
        val entityIds =
            sceneResponse.pageControl?.sceneEntityIds ?: return emptyResult
        val newList = mutableListOf<DiffItem>()

        // On refresh, put a placeholder in front unless the first listed item is the current user's story
        if (isRefresh && hasStory) {
            // Uses the first entity id that resolves to a response item. If none resolves, no
            // placeholder is added.
            val firstItem = entityIds.firstNotNullOfOrNull { entityId ->
                responseData.skylightItems.find { it.entityId == entityId }
            }
            if (firstItem != null) {
                val authorUid = firstItem.bizData?.skylightStory?.aweme?.authorUid
                if (!authorUid.isCurrentUser()) {
                    val placeholderAweme = StoryServiceDelegate.storyDownloader.placeholderAweme
                    newList.add(StorySkylightItem(isFakeData = true, aweme = placeholderAweme))
                }
            }
        }

        // The response's logid becomes the impression id of every interest user created below.
        val logPassThrough = responseData.extra?.logid ?: ""
        // Every bizGroup 2 item with a user gets a FollowingInterestUser, whether or not its id
        // appears in entityIds. The object is stored on item.interestUser, which the live branch
        // below depends on.
        val newInterestUsers = responseData.skylightItems.mapNotNull { item ->
            val user = item.bizData?.user
            if (item.bizGroup == 2 && user != null) {
                val core = FollowingInterestUser(
                    user, false, LogPbBean().apply { this.setImprId(logPassThrough) }, 0, null
                ).apply {
                    item.bizData?.skylightLive?.let { live ->
                        // Maps the live relation type onto the interest user's relation type
                        relationType = when (live.relationType) {
                            1 -> 1
                            2 -> 2
                            3 -> 4
                            4, 6 -> 3
                            else -> 0
                        }
                    }
                }
                item.interestUser = core
                core
            } else null
        }
        // On load-more, existingCount is the size of the current list so that listIndex continues
        // after it. For example, with 10 items already shown, the first new live item gets index
        // 10.
        val existingCount = if (isRefresh) 0 else getFallbackListFunc()?.size ?: 0
        val finalNewInterestUsers = if (isRefresh) {
            newInterestUsers
        } else {
            // On load-more, interest users already shown as UserSkylightItem are appended after
            // the new ones.
            val existing = getFallbackListFunc()?.filterIsInstance<UserSkylightItem>()?.map { it.getInterestUser() }
            if (existing.isNullOrEmpty()) newInterestUsers else newInterestUsers + existing
        }
        val sceneType = SkylightTabUtil.toMafTab(scene)
        // Follow and unfollow counts are taken over the combined list and recorded under the
        // scene's tab priority.
        SkylightFeedLoader.getTabPriority(sceneType).apply {
            val followCount = finalNewInterestUsers.count { it.user.isFollowed() }
            val unfollowCount = finalNewInterestUsers.count { !it.user.isFollowed() }
            SkylightDataMonitor.setFollowingAndUnfollowingCounts(
                this,
                followCount,
                unfollowCount
            )
        }
        // Output follows entityIds order. Ids without a matching item are skipped, and items
        // absent from entityIds are not shown.
        for (entityId in entityIds) {
            val corePageItem =
                responseData.skylightItems.find { it.entityId == entityId } ?: continue
            when (corePageItem.bizGroup) {
                1 -> if (hasStory) {
                    corePageItem.bizData?.skylightStory?.aweme?.let { aweme ->
                        val isCurrentUser = aweme.authorUid.isCurrentUser()
                        val isAstro = aweme.isAstroStory

                        // A story is kept if it belongs to the current user or is not an astro
                        // story. isCurrentUser is passed as the item's first argument.
                        if (isCurrentUser || !isAstro) {
                            newList.add(StorySkylightItem(isCurrentUser, aweme))
                        }
                    }
                }
                // Requires an interestUser created above, so bizGroup 2 items without a user are
                // dropped. A room counts as multi-live when its linkMic followed list has two or
                // more entries.
                2 -> if (hasLive && corePageItem.interestUser != null) {
                    val slimRoom = corePageItem.slimRoom
                    val isMultiLive = slimRoom?.linkMic?.followedList?.size?.let { it >= 2 } == true
                    corePageItem.interestUser?.let { interestUser ->
                        isLiveStoryEnabled()
                        // listIndex is the position in the whole displayed list, counting items
                        // already shown before this page.
                        newList.add(SkylightItemBuilder.create(
                            interestUser = interestUser,
                            isMultiLive = isMultiLive,
                            interestUsers = finalNewInterestUsers,
                            listIndex = newList.size + existingCount
                        ))
                    }
                }
            }
        }
        if (newList.isEmpty()) return emptyResult
        // loadStatus is SUCCESS when hasMore is true. Without more pages it is still SUCCESS if
        // stories are enabled and unAwareMix is set, and COMPLETE otherwise. For example, hasMore
        // false with unAwareMix false gives COMPLETE.
        val hasMore = sceneResponse.pageControl?.hasMore ?: false
        val storyEnabled = isStoryEnabled(true)
        return SkylightLoadResult(
            loadStatus = if (hasMore) LoadStatus.SUCCESS else if (storyEnabled && unAwareMix) LoadStatus.SUCCESS else LoadStatus.COMPLETE,
            dataList = newList,
            logPassThrough = sceneResponse.pageControl?.pageControlToken ?: "",
            refreshError = null,
            autoOpenEnabled = sceneResponse.businessControl?.commonControl?.autoDisplay
        )
    }

    /**
     * Forwards to the display source.
     */
    override fun showInterestUsers(context: Context, interestUser: List<FollowingInterestUser>) {
        userActionSource.showInterestUsers(context, interestUser)
    }

    /**
     * Forwards to the feed source.
     */
    override fun loadSkylightResult(isRefresh: Boolean, autoRefresh: Boolean): SkylightLoadResult<out List<DiffItem>> {
        return skylightDataSource.loadSkylightResult(isRefresh, autoRefresh)
    }

    override val name: String
        get() = "MixRankSkylightRepo"

    /**
     * Reports the following source's name rather than this repository's fixed name.
     */
    override val sourceName: String
        get() = followingSource.sourceName

    override fun getFollowingInterestUsers(logId: Int): FollowingInterestUsersResponse {
        return followingSource.getFollowingInterestUsers(logId)
    }

    /**
     * This repository never resolves a tab and always returns null.
     */
    override fun resolveTab(tabType: Int, tabSpecParam: String): DataHolder? {
        return null
    }

    override fun isInterestEnabled(): Boolean {
        return userActionSource.isInterestEnabled()
    }

    override fun isMafEnabled(): Boolean {
        return skylightDataSource.isMafEnabled()
    }

    override fun isLiveStoryEnabled(): Boolean {
        return userActionSource.isLiveStoryEnabled()
    }

    /**
     * Forwards to the following source, passing the caller's flag through unchanged.
     */
    override fun isStoryEnabled(unAwareMix: Boolean): Boolean {
        return followingSource.isStoryEnabled(unAwareMix)
    }
    /**
     * Forwards to the feed source.
     */
    override fun isSkylightOpen() = skylightDataSource.isSkylightOpen()
}
