/*
 * Connects a follow-relation request, a local UserListCache and the app-wide user cache from
 * IUserService. The network response's userList feeds the list cache, users pass between the two
 * caches, and the default binding stamps the key onto a user as its uid. requestFollowRelations
 * builds the query and hides the response behind a constant result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

class FollowRelationRepository  : CombinerBase() {
  val followRelationRequest = FollowingListRetrofitRequest()
  val userCache: ICache<String, User> = ServiceManager.get().getService(IUserService::class.java)
    .userCache

  init {
    val listCache = UserListCache()

    bindRequest(followRelationRequest, listCache) { userId,
        resp ->
      resp.userList
    }
    bindCache(userCache, listCache) { pair, user->
      user
    }
    bindWithDefault(userCache, listCache) {
      userId,
      user, ->
        user?.apply {
          uid = userId
        }
    }
  }

  /**
   * Each emitted response is replaced by EmptyPaymentTierResult.EMPTY, so callers learn only that
   * the request finished.
   */
  fun requestFollowRelations(
    userId: String,
    secUserId: String,
    maxTime: Long,
    offset: Int,
    sourceType: Int,
    addressBookAccess: Int,
    vcdCount: Int
  ): MusicListObservable = followRelationRequest.request(
    FollowRelationQueryParam(userId, secUserId, maxTime, offset, sourceType,
      addressBookAccess, vcdCount)
  ).mapTo(EmptyPaymentTierResult.EMPTY)
}
