/*
 * Do-nothing LinkEventListener: every callback has an empty body and getLinkState returns null, so
 * it can fill any slot that needs a listener without reacting to events. It holds no fields, so
 * the shared INSTANCE carries no state between sessions or threads. Methods marked with
 * LinkEventHook are empty here as well.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class EmptyLinkListener implements LinkEventListener {
    /**
     * Shared stateless instance; reuse it rather than allocating another do-nothing listener.
     */
    public static final EmptyLinkListener INSTANCE = new EmptyLinkListener();

    /**
     * Clear events are dropped, since nothing here holds data that would need clearing.
     */
    @Override
    public void onClear() {
    }

    /**
     * The RTC start result is ignored, so neither success nor failure triggers any follow-up.
     */
    @Override
    public void onRtcStartResult(LinkSession session, RtcStartResultMessage message) {
    }

    /**
     * Updated user lists, null or empty included, are neither stored nor inspected.
     */
    @Override
    public void onUserListUpdated(List<LinkUser> users) {
    }

    /**
     * Volume info is discarded; no level is read, so an empty list behaves like any other.
     */
    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> info) {
    }

    /**
     * Invite, reply and cancel-invite messages here and in the next two methods get no reaction.
     */
    @Override
    public void onInvite(LinkSession session, InviteMessage message) {
    }

    @Override
    public void onReplyInvite(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public void onCancelInvite(LinkSession session, CancelInviteMessage message) {
    }

    /**
     * Apply, permit and cancel-apply callbacks, including the Alt permit variant, likewise do
     * nothing.
     */
    @Override
    public void onApply(LinkSession session, ApplyMessage message) {
    }

    @Override
    public void onPermitApply(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public void onPermitApplyAlt(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public void onCancelApply(LinkSession session, CancelApplyMessage message) {
    }

    /**
     * Leave and kick-out messages change nothing, because this listener keeps no state.
     */
    @Override
    public void onLeave(LinkSession session, LeaveMessage message) {
    }

    @Override
    public void onKickOut(LinkSession session, KickOutMessage message) {
    }

    /**
     * Group changes and peer-to-peer group changes are both ignored.
     */
    @Override
    public void onGroupChange(LinkSession session, GroupChangeMessage message) {
    }

    @Override
    public void onP2PGroupChange(LinkSession session, P2PGroupChangeMessage message) {
    }

    /**
     * The group invite, reply, cancel, apply, permit, cancel-apply and leave callbacks that follow
     * are all empty.
     */
    @Override
    public void onInviteGroup(LinkSession session, InviteGroupMessage message) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage message) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage message) {
    }

    @Override
    public void onApplyGroup(LinkSession session, ApplyGroupMessage message) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage message) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage message) {
    }

    @Override
    public void onLeaveGroup(LinkSession session, LeaveGroupMessage message) {
    }

    /**
     * Channel creation is not tracked, so a later destroy has nothing to match against.
     */
    @Override
    public void onCreateChannel(LinkSession session, CreateChannelMessage message) {
    }

    /**
     * The boxed code and reason are never unboxed here, so null values cause no exception.
     */
    @Override
    public void onDestroyChannel(LinkSession session, DestroyChannelMessage message, Integer code, Integer reason) {
    }

    /**
     * Direct joins, whether by IM model, room message or direct message, are ignored.
     */
    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel message) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage message) {
    }

    @Override
    public void onDirectJoin(LinkSession session, DirectJoinMessage message) {
    }

    /**
     * The list-change hooks ignore both the full list and the newly added users.
     */
    @Override
    @LinkEventHook
    public void onListChanged(List<LinkUser> allUsers, List<LinkUser> newUsers) {
    }

    @Override
    @LinkEventHook
    public void onListChangedAlt(List<LinkUser> allUsers, List<LinkUser> newUsers) {
    }

    /**
     * List-state messages are dropped without reading the state.
     */
    @Override
    public void onListMessage(LinkListState state, ListChangeMessage message) {
    }

    /**
     * Session end and reset need no cleanup, since there is nothing to release.
     */
    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Errors are swallowed; neither this nor the flag and fatal variants below report or rethrow
     * them.
     */
    @Override
    public void onError(LinkSession session, LinkCoreError error) {
    }

    @Override
    public void onStateUpdated(LinkInfo3 info) {
    }

    /**
     * Returns null for every session, so callers must handle a missing result.
     */
    @Override
    public LinkResult getLinkState(LinkSession session) {
        return null;
    }

    /**
     * All four custom message callbacks drop the message, whatever its type or recipient.
     */
    @Override
    public void onCustomLinkLegacy(LinkSession session, int type, CustomLinkType msgType, String sendTo, CustomLinkMessage message) {
    }

    @Override
    public void onCustomLinkAlt(LinkSession session, int type, CustomLinkTypeInfo msgType, String sendTo, CustomLinkMessage message) {
    }

    @Override
    public void onUserCustomMessage(LinkSession session, LinkUser user, CustomLinkMessage message) {
    }

    @Override
    public void onCustomLink(LinkSession session, int type, CustomLinkType msgType, String sendTo, CustomLinkMessage message) {
    }

    /**
     * Mic position maps are not read, so any set of keys is accepted.
     */
    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * Layout flags for a user are not recorded.
     */
    @Override
    @LinkEventHook
    public void setLayoutFlags(String userId, boolean isAudienceInterst, boolean isAudienceFollow) {
    }

    /**
     * Neither unbind nor bind keeps a reference to the surface view passed in.
     */
    @Override
    public void unbindSurfaceView(String userId, SurfaceView view) {
    }

    @Override
    public void bindSurfaceView(String userId, SurfaceView view) {
    }

    /**
     * Size changes, zero or negative values included, have no effect.
     */
    @Override
    public void onLayoutSizeChanged(int width, int height, int avatar) {
    }

    /**
     * The volume, camera, audio and mic settings that follow are not applied to any user.
     */
    @Override
    public void setVolume(String userId, float localVolume, float bizVolume) {
    }

    /**
     * A changed pull URL is neither stored nor opened.
     */
    @Override
    public void onStreamUrlChanged(String userId, String pullUrl) {
    }

    @Override
    public void setCameraEnabled(String userId, boolean isEnable) {
    }

    @Override
    public void setAudioEnabled(String userId, boolean isEnable) {
    }

    @Override
    public void setMicMuted(String userId, boolean isMicMuted) {
    }

    /**
     * Link state changes and the state event below are ignored.
     */
    @Override
    public void onLinkStateChanged(LinkState state) {
    }

    /**
     * Timestamps are neither compared nor stored, so times that arrive out of order make no
     * difference.
     */
    @Override
    public void onTimestampUpdated(String sourceInfo, long currentTimeMs) {
    }

    /**
     * The extra info and raw message hooks read nothing from their input.
     */
    @Override
    @LinkEventHook
    public void onExtraInfo(Map<String, String> extras) {
    }

    @Override
    @LinkEventHook
    public void onRawMessage(String message) {
    }

    /**
     * The generic indexed, pair, long, string and simple events that follow all have empty bodies.
     */
    @Override
    public void onIndexedEvent(int flag, LinkSession session) {
    }

    @Override
    public void onFatalError(LinkState state) {
    }

    @Override
    public void onLinkStateEvent(LinkState state) {
    }

    @Override
    public void onErrorWithFlag(LinkSession session, boolean fromHost, LinkCoreError error) {
    }

    @Override
    public void onIntPairEvent(LinkSession session, int code, int state) {
    }

    @Override
    public void onEventBase(LinkSession session) {
    }

    @Override
    public void onCodeMessage(int state, String message) {
    }

    @Override
    public void onLongEvent(long duration, LinkSession session) {
    }

    @Override
    public void onStringEvent(LinkSession session, String sendTo) {
    }

    @Override
    public void onEventSimple(LinkSession session) {
    }

    @Override
    public void onStringPairAlt(LinkSession session, String sendTo, String extra) {
    }

    @Override
    public void onStringEventAlt(LinkSession session, String sendTo) {
    }

    @Override
    public void onReplyInviteAlt(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public void onStringPair(LinkSession session, String sendTo, String extra) {
    }

    /**
     * RTC layer messages are not passed on anywhere.
     */
    @Override
    @LinkEventHook
    public void onLayerRtcMessage(LinkLayerRTCMessage message) {
    }

    @Override
    public void onNoArgEvent() {
    }

    /**
     * Position changes and their error info are ignored.
     */
    @Override
    public void onPositionChanged(int position, LinkErrorInfo error) {
    }

    /**
     * Seat numbers are not checked, so any value is accepted.
     */
    @Override
    public void onSeatEvent(LinkSession session, int seat) {
    }

    @Override
    public void onEventSimpleAlt(LinkSession session) {
    }

    /**
     * Avatar updates are not applied.
     */
    @Override
    public void onAvatarUpdated(Avatar avatar, String sourceInfo) {
    }

    /**
     * Link requests are dropped without a reply.
     */
    @Override
    public void onLinkRequest(LinkSession session, LinkRequest message) {
    }

    @Override
    public void onInviteAlt(LinkSession session, InviteMessage message) {
    }

    @Override
    public void onStringOnly(String sendTo) {
    }

    /**
     * Counts are not validated, so a linked count above capacity raises nothing.
     */
    @Override
    public void onCountChanged(int linkedCount, int capacity) {
    }

    /**
     * Start and refresh are no-ops, so calling them in any order is harmless.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * The ids in the guest invite sent, canceled and response events are not tracked.
     */
    @Override
    public void onInviteSent(long id, GuestInfo guestInfo) {
    }

    @Override
    public void onInviteCanceled(long id, GuestInfo guestInfo) {
    }

    @Override
    public void onInviteResponse(long id, GuestInfo guestInfo, GuestPermission type) {
    }

    /**
     * Apply results are ignored along with their state info.
     */
    @Override
    public void onApplyResult(String userId, GuestInfo guestInfo, GuestStateInfo message) {
    }
}
