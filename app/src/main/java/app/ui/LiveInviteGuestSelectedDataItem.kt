/*
 * Groups three lists of User: all selected, selected friends and selected users.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class LiveInviteGuestSelectedDataItem(
    val allSelectedUserInfos: List<User>,
    val selectedFriendInfos: List<User>,
    val selectedUserInfos: List<User>
)
