/*
 * Asks the server for the current state of a list of follow-feed check models and hands the
 * returned items to a callback. run reads an optional skip list from IFollowReadService,
 * serializes it to JSON, records a CHECK_ITEMS request, then calls checkFollowingFeed. The
 * callback gets a list on both outcomes: an empty one on a null response or any thrown failure.
 */
package app.ui

import com.ss.android.ugc.aweme.follow.api.FollowFeedApiV2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService

class CheckCacheSafetyCoroutine(
    private val list: List<FollowFeedApiV2.FollowingFeedCheckModel>,
    private val unreadTag: Boolean,
    private val callback: (List<FollowFeedApiV2.FollowingFeedCheckModel>) -> Unit
) {
    suspend fun run() {
        // An absent service or an empty skip list both yield null, so no empty JSON array is sent.
        val skipList = pluggableSpi(IFollowReadService::class.java)?.skipList?.let {
            it.ifEmpty { null }?.let(GsonHelper2::toJson)
        }
        runCatching {
            FollowFeedApiV2.FollowingFeedCheckItems(
                list,
                unreadTag,
                skipList
            ).let {
                FollowRealtimeSyncManager.recordRequest(
                    FollowRequestType.CHECK_ITEMS,
                    FollowRequestSource.HOMEPAGE_FOLLOW
                )
                // If followFeedApi is null, the !! throws inside runCatching and ends in the
                // empty-list failure path.
                FollowFeedRepository.followFeedApi!!.checkFollowingFeed(it)
            }
        }.let { result ->
            result.onSuccess { response ->
                callback(response?.items.orEmpty())
            }
            result.onFailure { throwable ->
                Logger3.error("FollowingCacheHelper", "check status error", throwable)
                callback(emptyList())
            }
        }
    }
}
