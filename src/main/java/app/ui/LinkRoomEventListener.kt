/*
 * Listens to link-core events for a GuestManagePanel and closes that panel when the guest it
 * manages is gone from the link. Four callbacks act: a timestamp update, a leave or a kick-out
 * whose user matches the panel's guest calls dismiss, and destroying a channel calls dismiss with
 * no check. Every other callback has an empty body, and getLinkState returns null. The listener
 * keeps no state besides the dialog. It reads guestUser from the dialog on each event, so matches
 * follow whichever guest the panel holds at that moment.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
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

/**
 * The dialog is the only state. Handlers that act read the guest from it at call time rather than
 * caching it.
 */
class LinkRoomEventListener(@JvmField val dialog: GuestManagePanel) :
    LinkCoreListener3 {
    /**
     * Apply results, error notifications, and sent or cancelled invites leave the panel open.
     */
    override fun onApplyResult(
        userId: String?,
        linkType: LinkArchType?,
        result: ApplyResultInfo?
    ) {
    }

    override fun onErrorNotified(context: LinkStateChangeContext?) {
    }

    override fun onInviteSent(userId: Long, linkType: LinkArchType?) {
    }

    override fun onInviteCanceled(userId: Long, linkType: LinkArchType?) {
    }

    /**
     * Surface binding and audio toggles are ignored, because this listener does no rendering or
     * audio control.
     */
    override fun bindSurfaceView(userId: String?, view: SurfaceView?) {
    }

    override fun setAudioEnabled(userId: String?, enabled: Boolean) {
    }

    @CoreCallback
    override fun onExtraInfo(info: Map<String, String>?) {
    }

    override fun unbindSurfaceView(userId: String?, view: SurfaceView?) {
    }

    override fun onInviteResponse(
        userId: Long,
        linkType: LinkArchType?,
        listener: ArchListener?
    ) {
    }

    override fun onLayoutSizeChanged(width: Int, height: Int, padding: Int) {
    }

    /**
     * List and user updates are ignored, so a guest dropping out of the list does not by itself
     * close the panel. Only the timestamp, leave, kick-out and channel-destroy handlers below can
     * do that.
     */
    @CoreCallback
    override fun onListChanged(
        baseUsers: List<LinkUser>?,
        interactUsers: List<LinkUser>?
    ) {
    }

    override fun onStreamUrlChanged(playUrl: String?, rtmpUrl: String?) {
    }

    /**
     * Fatal errors and state updates do not dismiss the panel either.
     */
    override fun onFatalError(context: LinkStateChangeContext?) {
    }

    override fun setCameraEnabled(userId: String?, enabled: Boolean) {
    }

    override fun onStateUpdated(stateInfo: StreamInfo?) {
    }

    override fun setMicMuted(userId: String?, muted: Boolean) {
    }

    /**
     * Looks up the guest's LinkPlayerInfo again on every call and compares its mInteractIdStr with
     * the reporting userId. For example, if the info holds "42" and userId "42" arrives, dismiss
     * runs; userId "7" leaves the panel open.
     */
    override fun onTimestampUpdated(userId: String?, timestamp: Long) {
        val info: LinkPlayerInfo? = dialog.findLinkPlayerInfo(dialog.guestUser)
        if (userId == info?.mInteractIdStr) dialog.dismiss()
    }

    /**
     * Link errors, session end or reset, position changes and volume settings are all ignored.
     */
    override fun onLinkStateError(context: LinkStateChangeContext?) {
    }

    override fun onSessionEnded() {
    }

    override fun onSessionReset() {
    }

    override fun onPositionChanged(position: Int, callback: CompletionRunnable?) {
    }

    override fun setVolume(userId: String?, volume: Float, volumePan: Float) {
    }

    @CoreCallback
    override fun onUsersUpdated(
        baseUsers: List<LinkUser>?,
        interactUsers: List<LinkUser>?
    ) {
    }

    /**
     * RTC start and stop results, direct group joins and code messages are ignored.
     */
    override fun onRtcStartResult(
        controller: LinkRoomController?,
        message: RtcStartResultMessage?
    ) {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    override fun onCodeMessage(code: Int, msg: String?) {
    }

    override fun onRtcStopped() {
    }

    /**
     * Avatar, raw message and list-change messages do not affect the panel.
     */
    override fun onAvatarUpdated(avatar: Avatar?, userId: String?) {
    }

    @CoreCallback
    override fun onRawMessage(message: String?) {
    }

    override fun onListMessage(
        action: RustLinkerBiz?,
        message: ListChangeMessage?
    ) {
    }

    override fun onLinkClosed() {
    }

    override fun onLinkIdle() {
    }

    override fun onCountChanged(baseCount: Int, interactCount: Int) {
    }

    /**
     * Permit, reply, error and string-event callbacks that carry a controller all have empty
     * bodies.
     */
    override fun onPermitApplyGroup(controller: LinkRoomController?, message: PermitApplyGroupMessage?) {
    }

    override fun onReplyInvite(controller: LinkRoomController?, message: ReplyInviteMessage?) {
    }

    override fun onError(controller: LinkRoomController?, error: LinkCoreError?) {
    }

    override fun onStringEvent(controller: LinkRoomController?, value: String?) {
    }

    override fun onPermitApply(controller: LinkRoomController?, message: PermitApplyMessage?) {
    }

    /**
     * Dismisses when the user who left is the panel's guest. userId is null-checked first, so a
     * leave message without an id never dismisses. The == comparison calls equals.
     */
    override fun onLeave(controller: LinkRoomController?, message: LeaveMessage) {
        val userId = message.leftUser.userId
        val id = dialog.guestUser.id
        if (userId != null && userId == id) dialog.dismiss()
    }

    /**
     * Custom link messages, in all three variants, are ignored whatever their link type or id.
     */
    override fun onCustomLink(
        controller: LinkRoomController?,
        linkType: Int,
        roleType: LinkRoleInfo?,
        customId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onInviteGroup(controller: LinkRoomController?, message: InviteGroupMessage?) {
    }

    override fun onCustomLinkAlt(
        controller: LinkRoomController?,
        linkScene: Int,
        linkInfo: CustomLinkTypeInfo?,
        linkId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onReplyInviteGroup(controller: LinkRoomController?, message: ReplyInviteGroupMessage?) {
    }

    override fun onJoinRoomDirect(controller: LinkRoomController?, message: JoinRoomDirectMessage?) {
    }

    /**
     * Controller readiness is ignored here, as are controller stop and release further down.
     */
    override fun onControllerReady(controller: LinkRoomController?) {
    }

    override fun onP2PGroupChange(controller: LinkRoomController?, message: P2PGroupChangeMessage?) {
    }

    override fun onCustomLinkLegacy(
        controller: LinkRoomController?,
        linkType: Int,
        roleType: LinkRoleInfo?,
        customId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onGroupChange(controller: LinkRoomController?, message: GroupChangeMessage?) {
    }

    override fun onInvite(controller: LinkRoomController?, message: InviteMessage?) {
    }

    /**
     * Generic indexed, int, string and long events are ignored.
     */
    override fun onIndexedEvent(index: Int, controller: LinkRoomController?) {
    }

    override fun onIntEvent(controller: LinkRoomController?, value: Int) {
    }

    override fun onLinkReleased() {
    }

    override fun onUserListUpdated(users: List<LinkUser>?) {
    }

    override fun onUserCustomMessage(
        controller: LinkRoomController?,
        user: LinkUser?,
        message: CustomLinkMessage?
    ) {
    }

    /**
     * Any channel destruction closes the panel. micIndex and statusCode are not read, so every
     * value of either one has the same effect.
     */
    override fun onChannelDestroyed(
        controller: LinkRoomController?,
        message: DestroyChannelMessage?,
        micIndex: Int?,
        statusCode: Int?
    ) {
        dialog.dismiss()
    }

    @CoreCallback
    override fun setLayoutFlags(layoutType: String?, isLayoutFull: Boolean, isAnchorOnly: Boolean) {
    }

    override fun onCancelInvite(controller: LinkRoomController?, message: CancelInviteMessage?) {
    }

    /**
     * Direct joins and the paired string and int events have empty bodies.
     */
    override fun onDirectJoin(controller: LinkRoomController?, message: DirectJoinMessage?) {
    }

    override fun onStringPairEvent(controller: LinkRoomController?, k: String?, v: String?) {
    }

    override fun onReplyInviteAlt(controller: LinkRoomController?, message: ReplyInviteMessage?) {
    }

    override fun onCancelApplyGroup(controller: LinkRoomController?, message: CancelApplyGroupMessage?) {
    }

    override fun onControllerStopped(controller: LinkRoomController?) {
    }

    override fun onControllerReleased(controller: LinkRoomController?) {
    }

    override fun onErrorWithFlag(controller: LinkRoomController?, errorFlag: Boolean, error: LinkCoreError?) {
    }

    override fun onIntPairEvent(controller: LinkRoomController?, k: Int, v: Int) {
    }

    /**
     * Channel creation does nothing, unlike onChannelDestroyed above.
     */
    override fun onChannelCreated(controller: LinkRoomController?, message: CreateChannelMessage?) {
    }

    override fun onCancelApply(controller: LinkRoomController?, message: CancelApplyMessage?) {
    }

    /**
     * Compares the kick-out message's owner.userId with the guest's id and dismisses on a match. A
     * null owner id never dismisses.
     */
    override fun onKickOut(controller: LinkRoomController?, message: KickOutMessage) {
        val userId = message.owner.userId
        val id = dialog.guestUser.id
        if (userId != null && userId == id) dialog.dismiss()
    }

    override fun onCancelInviteGroup(controller: LinkRoomController?, message: CancelInviteGroupMessage?) {
    }

    override fun onInviteAlt(controller: LinkRoomController?, message: InviteMessage?) {
    }

    override fun onApplyGroup(controller: LinkRoomController?, message: ApplyGroupMessage?) {
    }

    /**
     * Returns null, so callers get no GroupEventListener from this listener.
     */
    override fun getLinkState(controller: LinkRoomController?): GroupEventListener? {
        return null
    }

    @CoreCallback
    override fun onRtcMessage(message: LinkLayerRTCMessage?) {
    }

    override fun onApply(controller: LinkRoomController?, message: ApplyMessage?) {
    }

    override fun onStringEventAlt(controller: LinkRoomController?, value: String?) {
    }

    override fun onLeaveGroup(controller: LinkRoomController?, message: LeaveGroupMessage?) {
    }

    override fun onLongEvent(value: Long, controller: LinkRoomController?) {
    }

    override fun onStringPairEventAlt(controller: LinkRoomController?, k: String?, v: String?) {
    }

    /**
     * Seat results and audio volume lists are ignored.
     */
    override fun onSeatEvent(controller: LinkRoomController?, result: LinkResult?) {
    }

    override fun onAudioVolumeUpdated(infos: List<InteractAudioVolumeInfo>?) {
    }

    override fun onPermitApplyAlt(controller: LinkRoomController?, message: PermitApplyMessage?) {
    }

    /**
     * Text events and mic position updates, the last callbacks, also do nothing.
     */
    override fun onTextEvent(text: String?) {
    }

    override fun onMicPositionUpdate(position: Map<String, MicPositionContentInfo>?) {
    }
}
