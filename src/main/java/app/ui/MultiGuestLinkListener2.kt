/*
 * Receives link-core session callbacks for the channel held by a ChannelHolder2. Every callback is
 * an empty no-op, and getLinkState returns null, except onUserCustomMessage. That one resolves the
 * current user's own interact id through LinkUserHelper and compares it with the link-mic id of
 * the user carried by the message. On a mismatch it writes false to the
 * "business_mute_by_downgrade_strategy" flag on context.channel through DisplayIdUtil.putFlag. The
 * listener keeps no state of its own; context is the only thing it reads, and only in that one
 * callback.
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

/**
 * context is held for the listener's lifetime and supplies the channel that onUserCustomMessage
 * writes its flag to.
 */
class MultiGuestLinkListener2(val context: ChannelHolder2) : LinkCoreListener3 {
    /**
     * Session end is ignored here, so nothing this listener touched, including the downgrade flag,
     * is reset when a session ends.
     */
    override fun onSessionEnded() {

    }

    override fun onLayerRtc(message: LinkLayerRTCMessage) {

    }

    override fun onRtcStartResult(
        controller: LinkRoomController,
        message: RtcStartResultMessage
    ) {

    }

    override fun onStarted() {

    }

    override fun onExtraInfo(map: MutableMap<String, String>) {

    }

    override fun onRawMessage(message: String) {

    }

    /**
     * User list changes are not tracked here; onUserCustomMessage re-queries LinkUserHelper for
     * each message instead of caching ids from these updates.
     */
    override fun onUserListUpdated(users: MutableList<LinkUser?>?) {

    }

    override fun onAvatarUpdated(
        avatar: Avatar,
        interactId: String
    ) {

    }

    override fun onStateUpdated(state: LinkRtcStateChangeContext) {

    }

    override fun onLinkState(state: LinkStateChangeContext) {

    }

    override fun onListMessage(
        state: RustLinkerBiz,
        message: ListChangeMessage
    ) {

    }

    override fun onApplyResult(
        interactId: String,
        guest: GuestInfo,
        stateInfo: StreamInfo
    ) {

    }

    override fun onClear() {

    }

    override fun onRequestEvent(
        controller: LinkRoomController,
        request: LiveConfig4
    ) {

    }

    override fun onRefresh() {

    }

    override fun onInviteSent(
        userId: Long,
        guest: GuestInfo
    ) {

    }

    /**
     * Always returns null, so this listener supplies no group event listener to whatever asks for
     * one.
     */
    override fun getLinkState(controller: LinkRoomController): GroupEventListener? {
        return null
    }

    override fun onListChanged(
        added: MutableList<LinkUser>,
        removed: MutableList<LinkUser>
    ) {

    }

    override fun onCountChanged(
        count: Int,
        total: Int
    ) {

    }

    override fun onInviteCanceled(
        userId: Long,
        guest: GuestInfo
    ) {

    }

    override fun onCodeMessage(
        code: Int,
        message: String
    ) {

    }

    override fun onInviteResponse(
        userId: Long,
        guest: GuestInfo,
        permission: ArchListener
    ) {

    }

    override fun onLayoutSizeChanged(
        width: Int,
        height: Int,
        rotation: Int
    ) {

    }

    override fun onPermitApply(
        controller: LinkRoomController?,
        message: PermitApplyMessage
    ) {

    }

    override fun onUsersUpdated(
        added: MutableList<LinkUser>,
        removed: MutableList<LinkUser>
    ) {

    }

    override fun onStreamUrlChanged(
        interactId: String,
        url: String
    ) {

    }

    override fun onReset() {

    }

    override fun onPermitApplyGroup(
        controller: LinkRoomController,
        message: PermitApplyGroupMessage
    ) {

    }

    /**
     * Surface binding and unbinding are ignored, so this listener attaches or detaches no view for
     * any interactId.
     */
    override fun bindSurfaceView(
        interactId: String,
        view: SurfaceView
    ) {

    }

    override fun onReplyInvite(
        controller: LinkRoomController,
        message: ReplyInviteMessage
    ) {

    }

    override fun onError(
        controller: LinkRoomController,
        e: LinkCoreError
    ) {

    }

    override fun onStringEvent(
        controller: LinkRoomController,
        value: String
    ) {

    }

    override fun unbindSurfaceView(
        interactId: String,
        view: SurfaceView
    ) {

    }

    /**
     * Mute, camera, audio and volume requests are no-ops here, so none of them reach a stream
     * through this listener.
     */
    override fun setMicMuted(
        interactId: String,
        muted: Boolean
    ) {

    }

    override fun onLeave(
        controller: LinkRoomController,
        message: LeaveMessage
    ) {

    }

    override fun setCameraEnabled(
        interactId: String,
        enabled: Boolean
    ) {

    }

    override fun onCustomLink(
        controller: LinkRoomController,
        type: Int,
        linkRoleInfo: LinkRoleInfo,
        value: String?,
        message: CustomLinkMessage
    ) {

    }

    override fun onTimestampUpdated(
        interactId: String,
        timestamp: Long
    ) {

    }

    override fun setAudioEnabled(
        interactId: String,
        enabled: Boolean
    ) {

    }

    override fun onInviteGroup(
        controller: LinkRoomController,
        message: InviteGroupMessage
    ) {

    }

    override fun onCustomLinkAlt(
        controller: LinkRoomController,
        type: Int,
        linkRoleInfo: LinkRoleInfo2,
        value: String?,
        message: CustomLinkMessage
    ) {

    }

    override fun setVolume(
        interactId: String,
        left: Float,
        right: Float
    ) {

    }

    override fun onReplyInviteGroup(
        controller: LinkRoomController,
        message: ReplyInviteGroupMessage
    ) {

    }

    /**
     * Volume reports, including a null list, are dropped without being read.
     */
    override fun onVolumeUpdate(interactAudioVolumeInfolist: List<InteractAudioVolumeInfo?>?) {

    }

    override fun onJoinRoomDirect(
        controller: LinkRoomController,
        message: JoinRoomDirectMessage
    ) {

    }

    override fun onEventBase(controller: LinkRoomController) {

    }

    override fun onP2PGroupChange(
        controller: LinkRoomController,
        message: P2PGroupChangeMessage
    ) {

    }

    override fun onCustomLinkLegacy(
        controller: LinkRoomController,
        type: Int,
        linkRoleInfo: LinkRoleInfo,
        value: String,
        message: CustomLinkMessage
    ) {

    }

    override fun onGroupChange(
        controller: LinkRoomController,
        message: GroupChangeMessage
    ) {

    }

    override fun onInvite(
        controller: LinkRoomController,
        message: InviteMessage
    ) {

    }

    override fun onIndexedEvent(
        index: Int,
        controller: LinkRoomController
    ) {

    }

    override fun onSeatEvent(
        controller: LinkRoomController,
        index: Int
    ) {

    }

    override fun onNoArgEvent() {

    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {

    }

    override fun onFatalError(state: LinkStateChangeContext) {

    }

    override fun onMicPositionUpdate(
        map: Map<String, MicPositionContentInfo?>?
    ) {

    }

    /**
     * The only callback with behaviour. It runs a full role lookup on each call: isAnchor,
     * possibly isGuest, then one manager search.
     */
    override fun onUserCustomMessage(
        controller: LinkRoomController,
        user: LinkUser,
        message: CustomLinkMessage
    ) {
        // The current user's id resolves through their role; if they are not found online, the
        // lookup returns AnchorPanelController.EMPTY_STRING. Example: an audience member not on
        // mic resolves to that fallback, so a message from any user whose link-mic id differs from
        // it clears the flag. A message about the current user themselves, whose ids match, leaves
        // the flag untouched.
        if (user.getLinkMicId() != LinkUserHelper.getInteractIdByUserId(
                AudioStateHelper.getCurrentUserId()
            )
        ) {
            // The value written is always false; nothing in this listener ever sets the flag to
            // true.
            DisplayIdUtil.putFlag(
                context.channel,
                "business_mute_by_downgrade_strategy",
                false
            )
        }
    }

    /**
     * Error notifications, including onFatalError and onErrorWithFlag, are ignored, so no failure
     * is surfaced or recovered from by this listener.
     */
    override fun onErrorNotified(state: LinkStateChangeContext) {
    }

    override fun onPositionChanged(
        position: Int,
        info: CompletionRunnable
    ) {

    }

    override fun onLongEvent(
        userId: Long,
        controller: LinkRoomController
    ) {

    }

    override fun onEventSimpleAlt(controller: LinkRoomController) {
    }

    override fun onEventSimple(controller: LinkRoomController) {

    }

    override fun onStringOnly(value: String) {

    }

    override fun onIntPairEvent(
        controller: LinkRoomController,
        first: Int,
        second: Int
    ) {

    }

    override fun onStringEventAlt(
        controller: LinkRoomController,
        value: String
    ) {

    }

    override fun onStringPairEvent(
        controller: LinkRoomController,
        first: String,
        second: String
    ) {

    }

    override fun onStringPairEventAlt(
        controller: LinkRoomController,
        first: String,
        second: String
    ) {

    }

    override fun setLayoutFlags(
        interactId: String,
        flag1: Boolean,
        flag2: Boolean
    ) {

    }

    override fun onErrorWithFlag(
        controller: LinkRoomController,
        flag: Boolean,
        e: LinkCoreError
    ) {

    }

    /**
     * Channel creation and destruction are not observed; the flag written by onUserCustomMessage
     * is not cleared when the channel goes away.
     */
    override fun onChannelCreated(
        controller: LinkRoomController,
        message: CreateChannelMessage
    ) {

    }

    override fun onChannelDestroyed(
        controller: LinkRoomController,
        message: DestroyChannelMessage,
        first: Int?,
        integer2: Int?
    ) {

    }

    override fun onPermitApplyAlt(
        controller: LinkRoomController,
        message: PermitApplyMessage
    ) {

    }

    /**
     * Apply, invite, reply, cancel, join, leave and kick-out messages, in both single and group
     * forms, are all ignored here, so none of them changes the downgrade flag.
     */
    override fun onApply(
        controller: LinkRoomController,
        message: ApplyMessage
    ) {

    }

    override fun onCancelApply(
        controller: LinkRoomController,
        message: CancelApplyMessage
    ) {

    }

    override fun onInviteAlt(
        controller: LinkRoomController,
        message: InviteMessage
    ) {

    }

    override fun onCancelInvite(
        controller: LinkRoomController,
        message: CancelInviteMessage
    ) {

    }

    override fun onDirectJoin(
        controller: LinkRoomController,
        message: DirectJoinMessage
    ) {

    }

    override fun onLeaveGroup(
        controller: LinkRoomController,
        message: LeaveGroupMessage
    ) {

    }

    override fun onReplyInviteLegacy(
        controller: LinkRoomController,
        message: ReplyInviteMessage
    ) {

    }

    override fun onKickOut(
        controller: LinkRoomController,
        message: KickOutMessage
    ) {

    }

    override fun onApplyGroup(
        controller: LinkRoomController,
        message: ApplyGroupMessage
    ) {

    }

    override fun onCancelApplyGroup(
        controller: LinkRoomController,
        message: CancelApplyGroupMessage
    ) {

    }

    override fun onCancelInviteGroup(
        controller: LinkRoomController,
        message: CancelInviteGroupMessage
    ) {

    }

}
