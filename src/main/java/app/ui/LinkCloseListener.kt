/*
 * Lets a MultiGuestGiftLeaf host react to link-session events by running its closeAction on four
 * of them: the host's guest user leaving, that user matching a kick-out message's owner, the
 * channel being destroyed, and a timestamp update for the guest's own seat. Every other callback
 * is an empty override, and getLinkState returns null. The listener keeps no state of its own. The
 * host supplies guestUser, findGuestInfo and closeAction, and the listener reads them afresh on
 * each event. The same closeAction may run several times if more than one of these events arrives,
 * because nothing here records that it has already run.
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
 * Wraps the host so the link layer can call it. Only the host reference is stored, so any change
 * to the host's guest user is seen on the next event without re-registering.
 */
class LinkCloseListener(val host: MultiGuestGiftLeaf) : LinkEventListener {

    /**
     * Errors do not close anything here. Only the four events listed in the overview lead to
     * closeAction.
     */
    override fun onError(session: LinkSession, message: LinkCoreError) = Unit

    override fun onSeatEvent(session: LinkSession, event: Int) = Unit

    /**
     * Closes only when the user who left is the host's own guest. Other guests leaving are
     * ignored.
     */
    override fun onLeave(session: LinkSession, message: LeaveMessage) {
        // The check requires host.guestUser to be set when a leave arrives, because the non-null
        // assertion throws otherwise. For example, a leftUser.userId equal to guestUser.id leads
        // to a close, and any other id does nothing.
        if (message.leftUser.userId == host.guestUser!!.id) {
            host.closeAction.run()
        }
    }

    /**
     * Uses message.owner, not some other field, as the user to compare. A kick-out closes the host
     * only when that owner's userId equals the guest's id.
     */
    override fun onKickOut(session: LinkSession, message: KickOutMessage) {
        // This has the same precondition as onLeave: guestUser must be non-null, or the assertion
        // throws before any comparison.
        if (message.owner.userId == host.guestUser!!.id) {
            host.closeAction.run()
        }
    }

    public override fun onInvite(session: LinkSession, message: InviteMessage) = Unit

    public override fun onInviteGroup(
        session: LinkSession,
        message: InviteGroupMessage,
    ) = Unit

    override fun onStringPair(
        session: LinkSession,
        first: String,
        second: String,
    ) = Unit

    public override fun onInviteAlt(session: LinkSession, message: InviteMessage) = Unit

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) = Unit

    override fun onIntPairEvent(
        session: LinkSession,
        first: Int,
        second: Int,
    ) = Unit

    override fun onCancelInvite(session: LinkSession, message: CancelInviteMessage) = Unit

    override fun onSessionEnded() = Unit

    /**
     * Mic position maps are ignored. Seat changes close the host only through onTimestampUpdated.
     */
    override fun onMicPositionUpdate(map: MutableMap<String, MicPositionContentInfo>) = Unit

    override fun onCancelInviteGroup(
        session: LinkSession,
        message: CancelInviteGroupMessage,
    ) = Unit

    public override fun onReplyInvite(
        session: LinkSession,
        message: ReplyInviteMessage,
    ) = Unit

    override fun onReplyInviteAlt(session: LinkSession, message: ReplyInviteMessage) = Unit

    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) = Unit

    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) = Unit

    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) = Unit

    override fun onReplyInviteGroup(
        session: LinkSession,
        message: ReplyInviteGroupMessage,
    ) = Unit

    override fun onLeaveGroup(
        session: LinkSession,
        message: LeaveGroupMessage,
    ) = Unit

    override fun onGroupChange(
        session: LinkSession,
        message: GroupChangeMessage,
    ) = Unit

    /**
     * Volume updates arrive as lists and are dropped without being read.
     */
    override fun onVolumeUpdate(infoList: MutableList<InteractAudioVolumeInfo>) = Unit

    override fun onStringEvent(session: LinkSession, message: String) = Unit

    override fun onEventBase(session: LinkSession) = Unit

    override fun onLinkRequest(
        session: LinkSession,
        request: LinkRequest,
    ) = Unit

    override fun onChannelCreated(
        session: LinkSession,
        message: CreateChannelMessage,
    ) = Unit

    override fun onEventSimpleAlt(session: LinkSession) = Unit

    override fun onCancelApplyGroup(
        session: LinkSession,
        message: CancelApplyGroupMessage,
    ) = Unit

    public override fun onRtcStartResult(
        session: LinkSession,
        message: RtcStartResultMessage,
    ) = Unit

    override fun onIndexedEvent(
        index: Int,
        session: LinkSession,
    ) = Unit

    override fun onEventSimple(session: LinkSession) = Unit

    override fun onStringOnly(message: String) = Unit

    /**
     * Always answers null, so this listener never reports a link state to whoever asks for one.
     */
    override fun getLinkState(session: LinkSession?): LinkResult? = null

    override fun onUserListUpdated(users: MutableList<LinkUser>) = Unit

    override fun onUserCustomMessage(
        session: LinkSession,
        user: LinkUser,
        message: CustomLinkMessage,
    ) = Unit

    override fun onCustomLink(
        session: LinkSession,
        customType: Int,
        uniqueKey: CustomLinkType,
        message: String,
        customLinkMessage: CustomLinkMessage,
    ) = Unit

    override fun onCustomLinkAlt(
        session: LinkSession,
        customType: Int,
        uniqueKey: CustomLinkTypeInfo,
        message: String,
        customLinkMessage: CustomLinkMessage,
    ) = Unit

    override fun onCustomLinkLegacy(
        session: LinkSession,
        customType: Int,
        uniqueKey: CustomLinkType,
        message: String,
        customLinkMessage: CustomLinkMessage,
    ) = Unit

    override fun onPositionChanged(
        position: Int,
        info: LinkErrorInfo,
    ) = Unit

    override fun onRefresh() = Unit

    override fun onCountChanged(
        linkedCount: Int,
        totalCount: Int,
    ) = Unit

    override fun onLongEvent(
        value: Long,
        session: LinkSession,
    ) = Unit

    override fun onDirectJoin(
        session: LinkSession,
        message: DirectJoinMessage,
    ) = Unit

    override fun onPermitApplyAlt(
        session: LinkSession,
        message: PermitApplyMessage,
    ) = Unit

    override fun onListMessage(
        listState: LinkListState,
        message: ListChangeMessage,
    ) = Unit

    override fun onJoinRoomDirect(
        session: LinkSession,
        message: JoinRoomDirectMessage,
    ) = Unit

    override fun onPermitApplyGroup(
        session: LinkSession,
        message: PermitApplyGroupMessage,
    ) = Unit

    public override fun onApply(session: LinkSession, message: ApplyMessage) = Unit

    /**
     * Closes without looking at any argument. A null message, sessionId or timeout still triggers
     * closeAction, so any channel destruction that reaches this listener ends the host.
     */
    override fun onChannelDestroyed(
        session: LinkSession,
        message: DestroyChannelMessage?,
        sessionId: Int?,
        defaultTimeoutSeconds: Int?,
    ) {
        host.closeAction.run()
    }

    override fun onP2PGroupChange(
        session: LinkSession,
        message: P2PGroupChangeMessage,
    ) = Unit

    public override fun onRtcMessage(message: LinkLayerRTCMessage?) = Unit

    public override fun onRawMessage(message: String) = Unit

    override fun onStringPairAlt(
        session: LinkSession,
        first: String,
        second: String,
    ) = Unit

    override fun onSessionString(session: LinkSession, message: String) = Unit

    public override fun onListChanged(
        entering: MutableList<LinkUser>,
        leaving: MutableList<LinkUser>,
    ) = Unit

    /**
     * An error flagged as revoked is ignored just like a plain onError. No error path in this
     * listener runs closeAction.
     */
    override fun onErrorWithFlag(
        session: LinkSession,
        revoked: Boolean,
        message: LinkCoreError?,
    ) = Unit

    override fun onCodeMessage(code: Int, message: String) = Unit

    override fun onAvatarUpdated(
        avatar: Avatar,
        userId: String,
    ) = Unit

    /**
     * Closes when the seatId of the update equals the interaction id string of the host's guest,
     * as found through findGuestInfo.
     */
    override fun onTimestampUpdated(seatId: String, timestamp: Long) {
        // guestUser is passed without an assertion here, so a null guest is handed to
        // findGuestInfo as is. If findGuestInfo returns null, the right side becomes null, and a
        // non-null seatId never equals null, so nothing closes. If it returns an entry whose
        // mInteractIdStr matches seatId character for character, the host closes.
        if (seatId == host.findGuestInfo(host.guestUser)?.mInteractIdStr) {
            host.closeAction.run()
        }
    }

    override fun onUsersCleared() = Unit

    public override fun onUsersUpdated(
        added: MutableList<LinkUser>,
        removed: MutableList<LinkUser>,
    ) = Unit

    /**
     * Surface binding and unbinding do nothing, so this listener never attaches video views. Those
     * calls must be handled by another listener.
     */
    override fun bindSurfaceView(userId: String, view: SurfaceView?) = Unit

    override fun unbindSurfaceView(userId: String, view: SurfaceView?) = Unit

    override fun setCameraEnabled(userId: String, enabled: Boolean) = Unit

    override fun setAudioEnabled(userId: String, enabled: Boolean) = Unit

    /**
     * Volume and mute settings per user are ignored here. The listener only watches for reasons to
     * close.
     */
    override fun setVolume(userId: String, leftVolume: Float, rightVolume: Float) = Unit

    override fun setMicMuted(userId: String, muted: Boolean) = Unit

    override fun setLayoutFlags(userId: String, scaleFillMode: Boolean, scaleFitMode: Boolean) = Unit

    override fun onStreamUrlChanged(userId: String, streamUrl: String) = Unit

    override fun onErrorNotified(state: LinkState?) = Unit

    override fun onLayoutSizeChanged(width: Int, height: Int, reason: Int) = Unit

    /**
     * Invite, reply and cancel callbacks with request ids are all empty. Invitation flow never
     * closes the host through this class.
     */
    override fun onInviteSent(requestId: Long, guest: GuestInfo?) = Unit

    override fun onStateUpdated(state: LinkInfo3?) = Unit

    override fun onInviteResponse(requestId: Long, guest: GuestInfo?, state: GuestPermission?) = Unit

    override fun onApplyResult(requestId: String, guest: GuestInfo?, event: GuestStateInfo?) = Unit

    override fun onInviteCanceled(requestId: Long, guest: GuestInfo?) = Unit

    override fun onStarted() = Unit

    override fun onLinkStateChanged(state: LinkState?) = Unit

    /**
     * A fatal error does not trigger closeAction. Only the four events checked above end the host.
     */
    override fun onFatalError(state: LinkState?) = Unit

    public override fun onReset() = Unit

    public override fun onExtraInfo(extra: MutableMap<String, String>?) = Unit

    /**
     * onClear, like onReset and onUsersCleared, is empty. Clearing the session's users does not by
     * itself close the host; a close comes only through leave, kick-out, channel destruction or a
     * seat timestamp match.
     */
    override fun onClear() = Unit
}
