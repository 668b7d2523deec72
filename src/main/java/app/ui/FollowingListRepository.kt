/*
 * Wires a following-list request, its own UserPageListCache and the shared user cache from
 * IUserService. Responses store their userList in the page cache and users pass into the user
 * cache unchanged. Unlike the follower repository, the default binding always builds a fresh User.
 * Construction also subscribes to live-status updates over the user cache. requestFollowingPage
 * fixes the page size at 40 and leaves the target ids empty.
 */
package app.ui

import Y.LambdaConsumer
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

class FollowingListRepository : CombinerBase() {
    val followingRequest: FollowingListRequest = FollowingListRequest()
    val pageCache: UserPageListCache = UserPageListCache()
    val userCache: ICache<String, User> = ServiceManager.get().getService(IUserService::class.java)
      .userCache
    val tag: String = "FollowingListRepo"

    init {
        bindRequest(followingRequest, pageCache) { _, data -> data.userList }
        bindCache(userCache, pageCache) { _, user -> user }
        // The given user is ignored, so the default is never null: a new User whose uid is the
        // key.
        bindWithDefault(userCache, pageCache){ id, user ->
            User().apply {
                uid = id
            }
        }
        // Subscribes during construction, and the returned subscription is not kept in a field.
        LiveStatusApi.of(userCache)
            .observe(true)
            .subscribe(DetailConsumer(this, 45), LambdaConsumer(this, 113))
    }

    /**
     * Count is fixed at 40 and targetUserIds is always null, whatever the caller's paging values.
     */
    fun requestFollowingPage(
        userId: String,
        secUserId: String,
        maxTime: Long,
        offset: Int,
        sourceType: Int,
        addressBookAccess: Int,
        pageToken: String?,
        liveSortBy: Int,
        experimentConfig: String?,
      ): TimerObservable<Any> = followingRequest.request(
      FollowListQueryParam(userId,
        secUserId, maxTime, 40, offset, sourceType,
        addressBookAccess,
        pageToken, null, liveSortBy,
        experimentConfig)
    )
}
