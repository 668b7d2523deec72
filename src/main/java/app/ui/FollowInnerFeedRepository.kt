/*
 * Calls the follow inner-feed API to preload inner feeds for a batch of followed users and to page
 * through one inner feed. Both suspend functions first record the request with
 * FollowRealtimeSyncManager under FOLLOWEE_INNER_FEED, then call the lazily created
 * FollowInnerFeedApi. Both attach IFollowReadService extra params only when
 * FollowingSkylightAbilityOptConfig is enabled, and send null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.repo.FollowInnerFeedApi
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig
import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService

object FollowInnerFeedRepository {

    /**
     * Created on first access. If no Retrofit instance exists for the base URL, the !! throws, and
     * the lazy runs its initializer again on the next access because a failed initialization is
     * not cached.
     */
    val apiLazy = lazy {
        RetrofitFactory2.getInstance().forBaseUrl(ApiConfig2.baseUrl)!!.create(FollowInnerFeedApi::class.java)
    }

    /** 预加载关注内流 */
    suspend fun preloadFollowInnerFeed(
        followerUids: List<String>,
        forceRefresh: Boolean
    ) = run {
        FollowRealtimeSyncManager.recordRequest(
            FollowRequestType.PRELOAD,
            FollowRequestSource.FOLLOWEE_INNER_FEED
        )
        // forceRefresh is sent as 1 or 0, and the whole uid list goes as a single JSON array
        // string.
        apiLazy.value.batchPreloadFollowInnerFeed(
            if (forceRefresh) 1 else 0,
            null,
            1,
            GsonHelper2.toJson(followerUids),
            if (FollowingSkylightAbilityOptConfig.enabled.value) {
                pluggableSpi(IFollowReadService::class.java)?.extraParams
            } else {
                null
            },
            null
        )
    }

    /** 拉取关注内流 */
    suspend fun fetchFollowInnerFeed(
        cursor: String,
        count: Int,
        refreshType: Int,
        pullType: Int,
        params: FollowFeedParams,
        item: FollowFeedItem,
        refreshReason: String?
    ) = run {
        // Taken once per call, so the request carries the time at which this fetch started.
        val currentTimeMillis = System.currentTimeMillis()
        // The cursor string "0" marks the first page and is recorded as REFRESH; any other cursor,
        // such as "1024", counts as LOAD_MORE.
        FollowRealtimeSyncManager.recordRequest(
            if (cursor == "0") FollowRequestType.REFRESH else FollowRequestType.LOAD_MORE,
            FollowRequestSource.FOLLOWEE_INNER_FEED
        )
        // The result of getFollowInnerFeedList is the value of run, so callers receive the API
        // response directly, unwrapped.
        apiLazy.value.getFollowInnerFeedList(
            cursor,
            count,
            20,
            refreshType,
            currentTimeMillis,
            pullType,
            2,
            0,
            null,
            null,
            1,
            null,
            0,
            null,
            null,
            params.state,
            null,
            item.type,
            refreshReason,
            null,
            FollowFeedApiV2.FollowFeedPostBody(
                if (FollowingSkylightAbilityOptConfig.enabled.value) {
                    pluggableSpi(IFollowReadService::class.java)?.extraParams
                } else {
                    null
                },
                null,
                null,
                null
            )
        )
    }
}
