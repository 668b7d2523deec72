/*
 * Fetches the home follow feed through a Retrofit FollowFeedApiV2 created once when the object is
 * initialized. fetchFollowFeedList gathers values from several services, namely the bubble guide,
 * ad session position, compliance state and the card strategy registry. It then calls request,
 * which records the request kind with FollowRealtimeSyncManager and picks a GET or POST endpoint.
 * fetchFollowFeedList blocks on the returned call, launches a source-count task on success and
 * maps failures according to the prefetch flag.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.commercialize.data.utils.AdSessionPositionHelper
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.guide.IFollowTabBubbleGuideHelper
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import java.util.concurrent.ExecutionException

object FollowFeedRepository {

    /**
     * Built once at object initialization. It is null if forBaseUrl returns null, and every use
     * below dereferences it with !!, so a null here surfaces as a NullPointerException at call
     * time.
     */
    val followFeedApi: FollowFeedApiV2? = ApiConfig2.baseUrl
        .let { baseUrl ->
            RetrofitFactory2.getInstance().forBaseUrl(baseUrl)
        }?.create(FollowFeedApiV2::class.java)

    /**
     * Returns the API call object; fetchFollowFeedList blocks on its get(). The request is always
     * recorded first, and the let discards the result of that recording.
     */
    fun request(
        page: Int,
        minTime: Long,
        refreshType: Int,
        pullType: Int,
        loadType: Int,
        lastTimestamp: Long,
        lastItemId: String?,
        lastAwemeId: String?,
        extra: String?,
        bubbleSelectAwemeId: String?,
        pullDirection: Int,
        killFeed: Int?,
        feedToken: String?,
        refreshStyle: String?,
        freshView: Int?,
        accountSafetyState: String?,
        viewHistoryExt: String?,
        recHasTouchInfo: String?,
        originalPlayInfo: String?,
        sessionPosition: String?,
        holdInfo: Int,
        businessUserState: String?,
        isPrefetch: Int?,
        complianceUserChoice: Boolean?,
        followStatus: Int?,
        watchedItems: String?,
        postBody: FollowFeedApiV2.FollowFeedPostBody
    ) = when {
        // Branch order matters: a prefetch is recorded as PRELOAD even when minTime is 0, so
        // isPrefetch 1 with minTime 0 gives PRELOAD, not REFRESH.
        isPrefetch == 1 -> FollowRealtimeSyncManager.recordRequest(
            type = FollowRequestType.PRELOAD,
            source = FollowRequestSource.HOMEPAGE_FOLLOW
        )
        // minTime 0 marks a fresh first page and is recorded as REFRESH; any other minTime, for
        // example 1700, falls through to LOAD_MORE.
        minTime == 0L -> FollowRealtimeSyncManager.recordRequest(
            type = FollowRequestType.REFRESH,
            source = FollowRequestSource.HOMEPAGE_FOLLOW
        )
        else -> FollowRealtimeSyncManager.recordRequest(
            type = FollowRequestType.LOAD_MORE,
            source = FollowRequestSource.HOMEPAGE_FOLLOW
        )
    }.let {
        // When isSIDAvailable is true, the GET variant is used and postBody is dropped. Otherwise
        // the same arguments go to the POST variant together with postBody.
        if (FeedLimitPluginUtils.isSIDAvailable.value) followFeedApi!!.followFeedGet(
            page, minTime, refreshType, 20, pullType, loadType, lastTimestamp, lastItemId, lastAwemeId, extra,
            bubbleSelectAwemeId, pullDirection, 2, null, null, null, null, null, null, killFeed, feedToken,
            refreshStyle, freshView, accountSafetyState, viewHistoryExt, recHasTouchInfo, originalPlayInfo,
            sessionPosition, holdInfo, businessUserState, isPrefetch, complianceUserChoice, followStatus, null,
            watchedItems
        ) else followFeedApi!!.followFeedPost(
            page, minTime, refreshType, 20, pullType, loadType, lastTimestamp, lastItemId, lastAwemeId, extra,
            bubbleSelectAwemeId, pullDirection, 2, null, null, null, null, null, null, killFeed, feedToken,
            refreshStyle, freshView, accountSafetyState, viewHistoryExt, recHasTouchInfo, originalPlayInfo,
            sessionPosition, holdInfo, businessUserState, isPrefetch, complianceUserChoice, followStatus, null,
            watchedItems, postBody, null
        )
    }

    /**
     * Blocks the calling thread on get(), so it must not run on the main thread.
     * InterruptedException from the wait propagates, while ExecutionException is handled below.
     */
    @Throws(InterruptedException::class)
    fun fetchFollowFeedList(
        page: Int,
        minTime: Long,
        refreshType: Int,
        pullType: Int,
        loadType: Int,
        lastTimestamp: Long,
        lastItemId: String?,
        lastAwemeId: String?,
        extra: String?,
        pullDirection: Int,
        killFeed: Int,
        feedToken: String?,
        refreshStyle: String?,
        freshView: Int,
        accountSafetyState: String?,
        viewHistoryExt: String?,
        recHasTouchInfo: String?,
        originalPlayInfo: String?,
        complianceUserChoice: Boolean,
        watchedItems: List<*>?,
        params: FollowFeedParams,
        isPrefetch: Int,
        extraRequestParams: List<*>?,
        extraRequestParamsPost: List<*>?,
        bizParams: String?
    ) = try {
        // Parameters not taken from the caller are derived here: params.state becomes
        // followStatus, and watchedItems is sent as a JSON string.
        request(
            page = page,
            minTime = minTime,
            refreshType = refreshType,
            pullType = pullType,
            loadType = loadType,
            lastTimestamp = lastTimestamp,
            lastItemId = lastItemId,
            lastAwemeId = lastAwemeId,
            extra = extra,
            pullDirection = pullDirection,
            killFeed = killFeed,
            feedToken = feedToken,
            refreshStyle = refreshStyle,
            freshView = freshView,
            accountSafetyState = accountSafetyState,
            viewHistoryExt = viewHistoryExt,
            recHasTouchInfo = recHasTouchInfo,
            originalPlayInfo = originalPlayInfo,
            isPrefetch = isPrefetch,
            complianceUserChoice = complianceUserChoice,
            bubbleSelectAwemeId = pluggableSpi(IFollowTabBubbleGuideHelper::class.java)?.run {
                // prepare() runs only as a side effect. The service being present yields an empty
                // string, and its absence yields null.
                prepare()
                ""
            },
            sessionPosition = AdSessionPositionHelper.getPosition(
                null,
                "following",
                null
            ),
            holdInfo = if (ComplianceServiceProvider.getComplianceBusinessService()
                    .isComplianceEnabled(false) && ComplianceServiceProvider.getComplianceBusinessService()
                    .statusLiveData.value == true
            ) {
                // holdInfo is 1 only when compliance is enabled and its status LiveData holds
                // true; a false or null value gives 0.
                1
            } else {
                0
            },
            businessUserState = CardInsertStrategyRegistry.getStrategy("Follow").strategyName,
            watchedItems = JsonParseUtils.toJson(watchedItems),
            followStatus = params.state,
            postBody = FollowFeedApiV2.FollowFeedPostBody(
                extraRequestParams?.takeIf {
                    // Empty lists are turned into null rather than serialized, so the post body
                    // never carries an empty array for these fields.
                    it.isNotEmpty()
                }?.let {
                    GsonProtectorUtils.toJson(
                        GsonHelper2.getGson(), it
                    )
                },
                extraRequestParamsPost?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    GsonProtectorUtils.toJson(
                        GsonHelper2.getGson(), it
                    )
                },
                null,
                bizParams
            )
        ).get().also { value ->
            CoroutineLauncher4.launch(
                FollowRealtimeSyncManager.getScope(),
                fn = FollowFeedSourceCountTask(
                    data = value,
                    isPrefetch = isPrefetch,
                    minTime = minTime
                )
            )
        }
    } catch (e: ExecutionException) {
        when {
            // A failed prefetch is swallowed and returns an empty FollowFeedList. Any other
            // request rethrows the failure converted by ExceptionHelper, so a failed refresh or
            // load-more reaches the caller.
            isPrefetch != 1 -> throw ExceptionHelper.getCompatibleException(e)
            else -> FollowFeedList()
        }
    }
}
