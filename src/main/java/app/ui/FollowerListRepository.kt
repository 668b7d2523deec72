/*
 * Links a follower-list request to a page cache and the shared user cache from IUserService. Each
 * response's followers fill the page cache, and users pass through to the user cache unchanged.
 * The default binding sets the uid of any non-null user to its key. requestFollowers forwards the
 * caller's paging values and returns the request's FollowerItemList stream.
 */
package app.ui

import com.ss.android.ugc.aweme.following.model.FollowerItemList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

class FollowerListRepository : CombinerBase() {
  val followerRequest: FollowerListRequest = FollowerListRequest()
  val userCache: ICache<String, User> = ServiceManager.get().getService(IUserService::class.java)
    .userCache

  init {
    val pageCache = UserPageListCache()
    // The key is ignored; only the response's followers list is stored.
    bindRequest(followerRequest, pageCache) { _, pair ->
      pair.followers
    }
    bindCache(userCache, pageCache) { userId, photo -> photo }
    // A missing user stays null, so no placeholder is created here.
    bindWithDefault(userCache, pageCache) { userId, user ->
      user?.apply {
        uid = userId
      }
    }
  }

  /**
   * liveSortBy is always 0 and experimentConfig is always null for follower queries.
   */
  fun requestFollowers(
    userId: String,
    secUserId: String,
    maxTime: Long,
    count: Int,
    offset: Int,
    sourceType: Int,
    addressBookAccess: Int,
    pageToken: String?,
    targetUserIds: String?
  ): TimerObservable<FollowerItemList> = followerRequest.request(
    FollowListQueryParam(userId, secUserId, maxTime, count, offset, sourceType, addressBookAccess,
      pageToken, targetUserIds,
      0, null)
  )
}
