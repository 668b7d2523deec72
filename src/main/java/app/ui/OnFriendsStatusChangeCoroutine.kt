/*
 * Finds the friend by uid on the dispatcher and returns if none is found; sets type to 0 on mutual
 * follow, else -1, and copies only non-null statuses.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import kotlinx.coroutines.withContext

suspend fun MufListPageViewModel.onFriendsStatusChange(followStatus: Int?, followerStatus: Int?, uid: String) {
    val user = withContext(dispatcher) { findUser(uid) } ?: return
    user.type = if (followStatus == FollowStatus2.FOLLOW_MUTUAL.value) 0 else -1
    followStatus?.let { user.followStatus = it }
    followerStatus?.let { user.followerStatus = it }
}
