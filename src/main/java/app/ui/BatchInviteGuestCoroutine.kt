/*
 * Sends one batch invite for the guests held in the global LiveInviteGuestSelectedChannel, built
 * from the friend and user lists plus room, channel and anchor ids. On both success and failure
 * the channel is reset to three empty lists. Success also adds each invited id to the link-control
 * data holder and logs it. After that, every collected invite is reported to GuestInviteTracker
 * with its tags, position and type.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.LiveInviteGuestSelectedChannel
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.social.model.BatchInviteGuestReq
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson

/**
 * 批量邀请访客
 */
suspend fun batchInviteGuest() {
    // Declared outside runCatching so that the success handler and the tracking loop can still
    // read what was collected.
    val inviteUsers = mutableListOf<BatchInviteGuestReq.InviteUser>()
    runCatching {
        // runCatching is inline, so this early exit and the room id check below return from the
        // whole function. In those cases nothing is sent, reset or tracked.
        val selectedData = DataChannelGlobal.get(LiveInviteGuestSelectedChannel::class.java) as SelectedGuestData?
        if (selectedData == null) return
        val roomId = getRoomId() ?: return
        val req = BatchInviteGuestReq().apply {
            source = "MULTI_GUEST_INVITE_FROM_GO_LIVE_PAGE"
            this.roomId = roomId
            channelId = LiveInteractServices.getMultiGuestV3Service().getSessionId()
            anchorId = ResponseChecker.getAnchorId()
        }
        // Friends become type 2, which is later tracked with link_reason outroom_friend and
        // inviteUserType 2.
        val friendInvites = selectedData.selectedFriendInfos?.map {
            BatchInviteGuestReq.InviteUser().apply {
                this.userId = it.id
                inviteUserType = 2
            }
        }?.toMutableList() ?: mutableListOf()
        // Other users become type 1, which is tracked as outroom_recommend_user with
        // inviteUserType 0.
        val userInvites = selectedData.selectedUserInfos?.map {
            BatchInviteGuestReq.InviteUser().apply {
                this.userId = it.id
                inviteUserType = 1
            }
        }?.toMutableList() ?: mutableListOf()
        // Friends are added first. With 2 friends and 3 users, tracking indices 0 and 1 are
        // friends and indices 2 to 4 are users.
        inviteUsers.addAll(friendInvites)
        inviteUsers.addAll(userInvites)
        req.inviteUsers = inviteUsers
        ServiceLocator12.getService(MultiLiveApi::class.java).batchInviteGuest(req)
    }.onSuccess {
        DataChannelGlobal.put(LiveInviteGuestSelectedChannel::class.java, SelectedGuestData(
            emptyList(),
            emptyList(),
            emptyList()
        ))
        inviteUsers.map { it.userId }.forEach {
            (LiveServiceLocator.instance.getInstance("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?)?.addUser(
                it
            )
        }
        Logger26.info("MultiGuestUtil", "batchInviteGuest success")
    }.onFailure {
        DataChannelGlobal.put(LiveInviteGuestSelectedChannel::class.java, SelectedGuestData(
            emptyList(),
            emptyList(),
            emptyList()
        ))
        Logger26.error("MultiGuestUtil", "batchInviteGuest error,", it)
    }
    // Runs after either outcome, so entries added before a failing send are still tracked.
    inviteUsers.forEachIndexed { index, inviteUser ->
        val selectTags = UserTagHelper.getSelectedTags(inviteUser.userId)
        val recommendTags = UserTagHelper.getRecommendedTags(inviteUser.userId)
        val extra = linkedMapOf<String, String>(
            "source" to "multiguest_icon",
            "link_page" to "multiguest_icon",
            "link_reason" to (if (inviteUser.inviteUserType == 2) "outroom_friend" else "outroom_recommend_user"),
            "link_page_entrance" to "multiguest_icon"
        )
        val gson: Gson = GsonHolder.gson
        GuestInviteTracker.trackInvite(
            otherGuestId = inviteUser.userId,
            linkPageType = GuestRoomConfig.getCurrentLayoutType(),
            inviteType = "pre_batch_invite",
            recommendTags = GsonProtectorUtils.toJson(gson, recommendTags),
            selectTags = GsonProtectorUtils.toJson(gson, selectTags),
            selectTagNum = selectTags.size,
            inviteUserType = if (inviteUser.inviteUserType == 2) 2 else 0,
            inviteNumGt1 = true,
            inviteIndex = index,
            userAction = "multiguest_icon",
            false,
            false,
            "1",
            false,
            extra = extra,
            InviteTrackContext.current(),
            false
        )

    }
}
