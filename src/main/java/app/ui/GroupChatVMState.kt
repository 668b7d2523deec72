/*
 * Holds the group chat screen's state as one immutable value; callers change it by copying inside
 * setState, as fetchGroupLiveData does for groupLiveData and GroupOwnerCallback does for
 * groupOwnerUserProfileUpdate.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.GroupChatLiveEntranceResponse
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class GroupChatVMState(
    val groupAvatar: String?,
    val groupName: String,
    val groupLeave: OneShot<Boolean>,
    val isGroupChatValid: Boolean,
    val groupIsTempBanned: Boolean,      // 群是否被临时封禁
    val isMute: Boolean,                 // 群是否静音
    val members: List<ContactModel>?,    // 群全部成员列表
    val memberIdList: List<Long>?,       // 群成员id列表
    val groupLiveData: GroupChatLiveEntranceResponse.ResponseData?, // 群直播信息
    val groupOwnerUserProfileUpdate: OneShot<IMUser>?,
) : ViewState
