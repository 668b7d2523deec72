/*
 * Holds the new contents of each user list section, from online, connecting and waiting guests to
 * viewers, friends, chat groups and suggestions, plus a fold flag for some sections. Every list
 * defaults to null and every flag to false, so a caller can fill in only the sections it has.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

/**
 * Only the viewer, friend, group chat and registered friend sections have a fold flag.
 */
data class NewUserListData(
    val onlineList: List<LinkPlayerInfo>? = null,
    val connectingList: List<LinkPlayerInfo>? = null,
    val waitingList: List<LinkPlayerInfo>? = null,
    val allWaitingList: List<LinkPlayerInfo>? = null,
    val viewerList: List<LinkPlayerInfo>? = null,
    val notViewerFriendList: List<LinkPlayerInfo>? = null,
    val inviteChatGroupList: List<ListByTypeResponse.ChatGroupInfo>? = null,
    val suggestUserList: List<LinkPlayerInfo>? = null,
    val registeredFriendList: List<LinkPlayerInfo>? = null,
    val isViewerShowFold: Boolean = false,
    val isFriendShowFold: Boolean = false,
    val isGroupChatShowFold: Boolean = false,
    val isRegisteredFriendShowFold: Boolean = false,
) {

    override fun toString(): String {
        return "NewUserListDataAnchorSide(onlineList=$onlineList, connectingList=$connectingList, waitingList=$waitingList, allWaitingList=$allWaitingList, viewerList=$viewerList, notViewerFriendList=$notViewerFriendList, inviteChatGroupList=$inviteChatGroupList, suggestUserList=$suggestUserList, registeredFriendList=$registeredFriendList, isViewerShowFold=$isViewerShowFold, isFriendShowFold=$isFriendShowFold, isGroupChatShowFold=$isGroupChatShowFold, isRegisteredFriendShowFold=$isRegisteredFriendShowFold)"
    }
}
