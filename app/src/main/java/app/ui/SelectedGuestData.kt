/*
 * Carries three user lists for a guest selection. The batch invite reads it from a data channel
 * and then resets it to empty.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

/**
 * 已选嘉宾数据容器 — 存储当前选定的嘉宾信息
 */
data class SelectedGuestData(
    val allSelectedUserInfos: List<User>,
    val selectedFriendInfos: List<User>,
    val selectedUserInfos: List<User>
) {
    override fun toString(): String =
        "LiveInviteGuestSelectedDataItemLiveSide(allSelectedUserInfos=$allSelectedUserInfos" +
            ", selectedFriendInfos=$selectedFriendInfos, selectedUserInfos=$selectedUserInfos)"
}
