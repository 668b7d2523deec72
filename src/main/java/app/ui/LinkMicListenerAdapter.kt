/*
 * Bridges link-session callbacks to a FollowPopUpPanelController and passes on only three kinds of
 * event: a channel join becomes onLinkStarted, a channel leave becomes onLinkFinished, and a
 * user-list change becomes onLinkUserCountChanged with the list's user count. Each of those
 * controller calls is wrapped in AppThreadUtils.runOnMainThread instead of being made directly on
 * the calling thread. Inner user-list changes are always logged, but they reach onUserListChange
 * only while InnerUserListSetting is enabled, so both paths share one count update. Every other
 * callback has an empty body, and getLinkState returns null.
 */
package app.ui

import android.view.SurfaceView

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage

import webcast.data.multi_guest_social_data.Avatar

class LinkMicListenerAdapter(@JvmField val controller: FollowPopUpPanelController) : LinkEventListener {

    /**
     * Session and source are ignored, so any successful join, whatever its source string, triggers
     * onLinkStarted.
     */
    override fun onJoinChannelSuccess(session: LinkSession, source: String) {
        AppThreadUtils.runOnMainThread { controller.onLinkStarted() }
    }

    /**
     * The leave path also ignores session and source. This is the only callback here that ends in
     * onLinkFinished.
     */
    override fun onLeaveChannelSuccess(session: LinkSession, source: String) {
        AppThreadUtils.runOnMainThread { controller.onLinkFinished() }
    }

    override fun onInnerUserListChange(
        session: LinkSession,
        changeFlag: Int,
        userList: InnerLinkUserList,
        source: String,
        message: CustomLinkMessage
    ) {
        // The log call comes before the setting check, so every inner change is recorded even when
        // it is not forwarded.
        LinkMicLog.i("FollowPopUpPanelController", "onInnerUserListChange changeFlag=$changeFlag")
        // Forwarded only while the setting is enabled
        if (InnerUserListSetting.isEnabled()) {
            // All five arguments are passed through unchanged, with the InnerLinkUserList used
            // where a LinkUserList is expected. The count therefore comes from the same
            // userCount() call as a regular list change.
            onUserListChange(session, changeFlag, userList, source, message)
        }
    }

    /**
     * Only the user count is used. changeFlag, session, source and message do not change what is
     * sent, so an add and a remove that end at the same count produce identical controller calls.
     */
    override fun onUserListChange(
        session: LinkSession,
        changeFlag: Int,
        userList: LinkUserList,
        source: String,
        message: CustomLinkMessage
    ) {
        // The count is read on the calling thread before the dispatch, so the lambda captures a
        // fixed Int instead of the list. With three users, the controller receives
        // onLinkUserCountChanged(3) even if the list changes before the lambda runs.
        val count = userList.userCount()
        AppThreadUtils.runOnMainThread { controller.onLinkUserCountChanged(count) }
    }

    /**
     * From here to the end of the class, the overrides have empty bodies and drop their events, so
     * none of them reach the controller. To make the panel react to one of these events, fill in
     * its body here.
     */
    override fun onApplyResult(applyType: String, guestInfo: GuestInfo, guestPermission: GuestPermission) {}

    override fun onErrorNotified(stateChangeContext: LinkStateChangeContext) {}

    override fun onInviteSent(userId: Long, guestInfo: GuestInfo) {}

    override fun onInviteCanceled(userId: Long, guestInfo: GuestInfo) {}

    override fun bindSurfaceView(linkType: String, surfaceView: SurfaceView) {}

    override fun setCameraEnabled(linkType: String, enable: Boolean) {}

    @LinkCallback
    override fun onExtraInfo(extra: Map<String, String>) {}

    override fun unbindSurfaceView(linkType: String, surfaceView: SurfaceView) {}

    override fun onInviteResponse(userId: Long, guestInfo: GuestInfo, reply: GuestInviteReply) {}

    override fun onLayoutSizeChanged(scene: Int, height: Int, width: Int) {}

    @LinkCallback
    override fun onListChanged(oldList: List<LinkUser>, newList: List<LinkUser>) {}

    override fun onStreamUrlChanged(linkType: String, url: String) {}

    /**
     * State changes, state updates and recoveries are not passed on. The panel learns that a link
     * has ended only through onLeaveChannelSuccess.
     */
    override fun onStateChanged(stateChangeContext: LinkStateChangeContext) {}

    override fun setAudioEnabled(linkType: String, enable: Boolean) {}

    override fun onStateUpdated(info: LinkRtcStateChangeContext) {}

    override fun setMicMuted(linkType: String, mute: Boolean) {}

    override fun onTimestampUpdated(linkType: String, timestamp: Long) {}

    override fun onStateRecovered(stateChangeContext: LinkStateChangeContext) {}

    override fun onLinkInitialized() {}

    override fun onLinkReleased() {}

    override fun onLinkEvent(type: Int, event: LinkEvent) {}

    override fun setVolume(linkType: String, vol: Float, pan: Float) {}

    @LinkCallback
    override fun onUsersUpdated(oldList: List<LinkUser>, newList: List<LinkUser>) {}

    override fun onRtcStartResult(session: LinkSession, message: RtcStartResultMessage) {}

    override fun onJoinGroupDirect(message: JoinGroupDirectIMModel) {}

    override fun onLinkError(code: Int, message: String) {}

    /**
     * Reconnecting and reconnected notices trigger no controller call, so the panel's started or
     * finished view stays as it was during an RTC reconnect.
     */
    override fun onRtcReconnecting() {}

    override fun onAvatarUpdated(avatar: Avatar, linkMicId: String) {}

    @LinkCallback
    override fun onSelfLinkMicIdChanged(linkMicId: String) {}

    override fun onListMessage(biz: RustLinkerBiz, message: ListChangeMessage) {}

    override fun onRtcReconnected() {}

    override fun onFirstFrameRendered() {}

    /**
     * This count callback does not feed onLinkUserCountChanged. The controller's count comes only
     * from user-list changes.
     */
    override fun onCountChanged(userCount: Int, totalCount: Int) {}

    override fun onPermitApplyGroup(session: LinkSession, message: PermitApplyGroupMessage) {}

    override fun onReplyInvite(session: LinkSession, message: ReplyInviteMessage) {}

    /**
     * Errors arriving here, through onErrorWithFlag, onLinkError or onErrorNotified, are not
     * forwarded. On its own, a failure produces no controller call.
     */
    override fun onError(session: LinkSession, error: LinkCoreError) {}

    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) {}

    override fun onLeave(session: LinkSession, message: LeaveMessage) {}

    /**
     * Despite its matching signature, a linked-user list change does not update the count. Only
     * onUserListChange and the enabled inner path do that.
     */
    override fun onLinkedUserListChange(
        session: LinkSession,
        changeFlag: Int,
        userList: LinkUserList,
        source: String,
        message: CustomLinkMessage
    ) {}

    override fun onInviteGroup(session: LinkSession, message: InviteGroupMessage) {}

    override fun onReplyInviteGroup(session: LinkSession, message: ReplyInviteGroupMessage) {}

    override fun onJoinRoomDirect(session: LinkSession, message: JoinRoomDirectMessage) {}

    override fun onSessionCreated(session: LinkSession) {}

    override fun onP2PGroupChange(session: LinkSession, message: P2PGroupChangeMessage) {}

    override fun onGroupChange(session: LinkSession, message: GroupChangeMessage) {}

    override fun onInvite(session: LinkSession, message: InviteMessage) {}

    override fun onSessionStateChanged(state: Int, session: LinkSession) {}

    override fun onRtcStateChanged(session: LinkSession, state: Int) {}

    override fun onRtcEngineStopped() {}

    override fun onUserListUpdated(users: List<LinkUser>) {}

    override fun onCustomLink(session: LinkSession, user: LinkUser, message: CustomLinkMessage) {}

    override fun onChannelDestroyed(session: LinkSession, message: DestroyChannelMessage, exitType: Int?, errorCode: Int?) {}

    @LinkCallback
    override fun onUserMediaStateChanged(linkMicId: String, audioOn: Boolean, videoOn: Boolean) {}

    override fun onCancelInvite(session: LinkSession, message: CancelInviteMessage) {}

    override fun onDirectJoin(session: LinkSession, message: DirectJoinMessage) {}

    override fun onMessageReceived(session: LinkSession, type: String, content: String) {}

    override fun onReplyInviteAlt(session: LinkSession, message: ReplyInviteMessage) {}

    override fun onCancelApplyGroup(session: LinkSession, message: CancelApplyGroupMessage) {}

    /**
     * Session join and leave are separate from the channel callbacks. Only onJoinChannelSuccess
     * and onLeaveChannelSuccess drive onLinkStarted and onLinkFinished.
     */
    override fun onSessionJoined(session: LinkSession) {}

    override fun onSessionLeft(session: LinkSession) {}

    override fun onErrorWithFlag(session: LinkSession, flag: Boolean, error: LinkCoreError) {}

    override fun onPositionChanged(session: LinkSession, from: Int, to: Int) {}

    override fun onChannelCreated(session: LinkSession, message: CreateChannelMessage) {}

    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) {}

    override fun onKickOut(session: LinkSession, message: KickOutMessage) {}

    override fun onCancelInviteGroup(session: LinkSession, message: CancelInviteGroupMessage) {}

    override fun onInviteAlt(session: LinkSession, message: InviteMessage) {}

    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) {}

    /**
     * Returns null for every session, so callers never get a GroupEventListener from this adapter.
     */
    override fun getLinkState(session: LinkSession): GroupEventListener? = null

    @LinkCallback
    override fun onLinkLayerRtc(message: LinkLayerRTCMessage) {}

    override fun onApply(session: LinkSession, message: ApplyMessage) {}

    override fun onLeaveGroup(session: LinkSession, message: LeaveGroupMessage) {}

    override fun onDurationUpdated(duration: Long, session: LinkSession) {}

    override fun onMessageSent(session: LinkSession, type: String, content: String) {}

    override fun onLinkRequest(session: LinkSession, request: LinkRequest) {}

    /**
     * Volume reports are dropped, so audio levels never reach the panel.
     */
    override fun onVolumeUpdate(volume: List<InteractAudioVolumeInfo>) {}

    override fun onPermitApplyAlt(session: LinkSession, message: PermitApplyMessage) {}

    override fun onLayoutIdChanged(layoutId: String) {}

    /**
     * The mutable map is neither read nor changed here, so mic position updates leave no trace in
     * this adapter.
     */
    override fun onMicPositionUpdate(map: MutableMap<String, MicPositionContentInfo>) {}
}
