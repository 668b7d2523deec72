/*
 * Listens for link session events and closes a gift-switch view through the callbacks of the
 * GiftSwitchTargetViewHolder it wraps. Only two events act: a destroyed channel always runs the
 * holder's onDismiss, and a timestamp update runs it only when its interact id matches the current
 * user's. To find that id, the listener reads currentUser and selfUser from the holder at call
 * time and looks up the anchor or guest user manager in ComponentRegistry. Every other callback is
 * an empty body, and getLinkState returns null.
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
 * MaskCallbacks is the holder shared by both dismiss paths: it supplies the onDismiss Runnable and
 * the currentUser and selfUser read during lookup. The listener keeps no state of its own, so each
 * event works from whatever the holder holds at that moment.
 */
class GiftChangeListener(val MaskCallbacks: GiftSwitchTargetViewHolder) : LinkEventListener {

    /**
     * Empty overrides such as this one satisfy LinkEventListener and drop the event; adding
     * behaviour to any of them gives the holder a new way to react.
     */
    override fun onRtcStartResult(session: LinkSession, message: RtcStartResultMessage) {}

    override fun onPermitApplyAlt(session: LinkSession, message: PermitApplyMessage) {}

    override fun onApply(session: LinkSession, message: ApplyMessage) {}

    override fun onReplyInvite(session: LinkSession, message: ReplyInviteMessage) {}

    override fun onLeave(session: LinkSession, message: LeaveMessage) {}

    override fun onApplyString(session: LinkSession, value: String) {}

    override fun onInvite(session: LinkSession, message: InviteMessage) {}

    override fun onIntPairEvent(session: LinkSession, first: Int, second: Int) {}

    override fun onStringPairEvent(session: LinkSession, first: String, second: String) {}

    override fun onStringPairMessage(session: LinkSession, first: String, second: String) {}

    override fun onReplyInviteGroup(session: LinkSession, message: ReplyInviteGroupMessage) {}

    override fun onPositionChanged(position: Int, errorInfo: CompletionRunnable) {}

    override fun onGroupChange(session: LinkSession, message: GroupChangeMessage) {}

    override fun onCancelInviteEvent(session: LinkSession, message: CancelInviteMessage) {}

    override fun onConfigEvent(session: LinkSession, request: LiveConfig4) {}

    override fun onEventSimple(session: LinkSession) {}

    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) {}

    override fun onKickOut(session: LinkSession, message: KickOutMessage) {}

    override fun onStringOnly(value: String) {}

    override fun setLayoutFlags(s: String, flagA: Boolean, flagB: Boolean) {}

    override fun onUsersUpdated(added: List<LinkUser>, removed: List<LinkUser>) {}

    override fun onUsersChanged(added: List<LinkUser>, removed: List<LinkUser>) {}

    override fun onReplyInviteAlt(session: LinkSession, message: ReplyInviteMessage) {}

    /**
     * Dismisses without checking the message or the two nullable ints, so destroying any channel
     * this listener is registered on closes the view, whoever the user is.
     */
    override fun onChannelDestroyed(session: LinkSession, message: DestroyChannelMessage, firstValue: Int?, secondValue: Int?) {
        MaskCallbacks.onDismiss.run()
    }

    override fun onCountChanged(oldCount: Int, newCount: Int) {}

    override fun onEventSimpleAlt(session: LinkSession) {}

    override fun onStringEvent(session: LinkSession, value: String) {}

    override fun onUserListUpdated(users: List<LinkUser>) {}

    override fun onUserCustomLink(session: LinkSession, user: LinkUser, message: CustomLinkMessage) {}

    override fun onDirectJoin(session: LinkSession, message: DirectJoinMessage) {}

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {}

    override fun onEmptyEvent() {}

    override fun onEventBase(session: LinkSession) {}

    override fun onErrorWithFlag(session: LinkSession, flag: Boolean, error: LinkCoreError) {}

    override fun onInviteAlt(session: LinkSession, message: InviteMessage) {}

    override fun onMicPositionUpdate(map: Map<String, MicPositionContentInfo>) {}

    override fun onCustomLink(session: LinkSession, code: Int, roleInfo: LinkRoleInfo, text: String, message: CustomLinkMessage) {}

    override fun onChannelCreated(session: LinkSession, message: CreateChannelMessage) {}

    override fun onLinkStateChanged(linkState: LinkStateChangeContext) {}

    override fun onJoinRoomDirect(session: LinkSession, message: JoinRoomDirectMessage) {}

    override fun onCodeMessage(code: Int, message: String) {}

    override fun onCancelInviteGroup(session: LinkSession, message: CancelInviteGroupMessage) {}

    override fun onInviteGroup(session: LinkSession, message: InviteGroupMessage) {}

    override fun onIndexedEvent(index: Int, session: LinkSession) {}

    override fun onLeaveGroup(session: LinkSession, message: LeaveGroupMessage) {}

    override fun onP2PGroupChange(session: LinkSession, message: P2PGroupChangeMessage) {}

    /**
     * Returns no state for any session, so callers that query this listener always get null.
     */
    override fun getLinkState(session: LinkSession): LinkResult? = null

    override fun onVolumeUpdate(volumes: List<InteractAudioVolumeInfo>) {}

    override fun onCancelApplyGroup(session: LinkSession, message: CancelApplyGroupMessage) {}

    override fun onLongEvent(timestamp: Long, session: LinkSession) {}

    override fun onSessionEnded() {}

    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) {}

    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) {}

    override fun onFatalError(linkState: LinkStateChangeContext) {}

    override fun onCustomLinkAlt(session: LinkSession, code: Int, roleInfo: LinkRoleInfo2, text: String, message: CustomLinkMessage) {}

    override fun onPermitApplyGroup(session: LinkSession, message: PermitApplyGroupMessage) {}

    override fun onCustomLinkLegacy(session: LinkSession, code: Int, roleInfo: LinkRoleInfo, text: String, message: CustomLinkMessage) {}

    override fun onTimestampUpdated(interactId: String, timestamp: Long) {
        // Looks up the current user's interact id through the anchor or guest user manager
        // and runs the dismiss callback when it matches the given one.
        val holder = MaskCallbacks
        // When currentUser is null, currentIntId becomes null. Because interactId is a non-null
        // String, the comparison below then fails and nothing is dismissed.
        val currentIntId = holder.currentUser?.let { user ->
            val selfUser = holder.selfUser
            // The anchor branch is taken only when selfUser exists and is an anchor; a null
            // selfUser falls through to the guest manager lookup.
            val playerInfo: LinkPlayerInfo? = if (selfUser != null && MultiGuestUserHelper.isAnchor(selfUser)) {
                // The component is fetched by string key and cast with as?, so a missing or
                // differently typed component yields null. The elvis on the next line then ends
                // the lookup without dismissing.
                val manager = ComponentRegistry.getComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? AnchorUserManager
                // return@let null leaves only the let lambda, not onTimestampUpdated, so execution
                // still reaches the comparison with a null id.
                val state = manager?.getListState() ?: return@let null
                // For anchors, the player info comes straight from the list state, keyed by the
                // current user's id.
                CollectionUtil.getUserPlayerInfo(state, user.id)
            } else {
                val manager = ComponentRegistry.getComponent("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? GuestUserManager
                val state = manager?.getListState() ?: return@let null
                // For guests, the user must first appear as a link list user and is then mapped to
                // LinkPlayerInfo; if the user is absent, the result is null and the method returns
                // without dismissing.
                val linkListUser = CollectionUtil.getLinkListUser(state, user.id) ?: return@let null
                LinkPlayerInfoMapper.toPlayerInfo(linkListUser)
            }
            // Either branch can give a null info or a null mInteractIdStr, and both reach the
            // comparison as null.
            playerInfo?.mInteractIdStr
        }
        // Kotlin == compares string content. For example, interactId "42" against a stored id "42"
        // dismisses, while against "43" or null it does nothing.
        if (interactId == currentIntId) {
            // Runs on whatever thread delivered the event; nothing here switches threads before
            // touching the holder.
            holder.onDismiss.run()
        }
    }

    /**
     * Clearing, like the other lifecycle callbacks below, has no effect on this listener.
     */
    override fun onClear() {}

    /**
     * The media calls from here on (binding and unbinding surfaces, volume, audio, mic and camera)
     * are empty, so this listener never changes rendering or audio state for any stream id.
     */
    override fun bindSurfaceView(s: String, view: SurfaceView) {}

    override fun setVolume(s: String, left: Float, right: Float) {}

    override fun setAudioEnabled(s: String, enabled: Boolean) {}

    override fun setMicMuted(s: String, muted: Boolean) {}

    override fun setCameraEnabled(s: String, enabled: Boolean) {}

    override fun unbindSurfaceView(s: String, view: SurfaceView) {}

    override fun onStarted() {}

    override fun onStopped() {}

    override fun onLayoutSizeChanged(first: Int, second: Int, third: Int) {}

    override fun onLayerRtcMessage(message: LinkLayerRTCMessage) {}

    /**
     * Invite and apply results are ignored, so invites sent, cancelled or answered never close the
     * view by themselves.
     */
    override fun onInviteResponse(userId: Long, archType: LinkArchType, permission: GuestPermission) {}

    override fun onAvatarUpdated(avatar: Avatar, userId: String) {}

    override fun onRefresh() {}

    override fun onStateUpdated(info: LinkInfo3) {}

    override fun onStreamUrlChanged(streamId: String, url: String) {}

    override fun onInviteCanceled(userId: Long, archType: LinkArchType) {}

    override fun onApplyResult(s: String, archType: LinkArchType, streamInfo: StreamInfo) {}

    override fun onErrorNotified(linkState: LinkStateChangeContext) {}

    /**
     * Raw, RTC-layer and list messages are dropped as well; only onChannelDestroyed and
     * onTimestampUpdated call onDismiss.
     */
    override fun onRawMessage(raw: String) {}

    override fun onInviteSent(userId: Long, archType: LinkArchType) {}

    override fun onError(session: LinkSession, error: LinkCoreError) {}

    override fun onExtraInfo(extraInfo: Map<String, String>) {}

    override fun onListMessage(listState: RustLinkerBiz, message: ListChangeMessage) {}

    /**
     * Seat events are the last no-op; a seat change does not dismiss the view even when it
     * concerns the current user.
     */
    override fun onSeatEvent(session: LinkSession, seat: Int) {}
}
