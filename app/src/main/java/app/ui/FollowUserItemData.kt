/*
 * One list item for a user to follow; isFollowed is true only for follow status 1 or 2.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class FollowUserItemData(
    val userId: Long,
    val followStatus: Int,
    val user: User
) : AudienceMarker {
        val isFollowed: Boolean
            get() = followStatus == 1 || followStatus == 2

}
