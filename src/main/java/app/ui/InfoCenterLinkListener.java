/*
 * Listens to link-session events for a MultiGuestInfoCenter and reacts to only two of them: a
 * remote guest's first frame and its remote render. Both look up the guest by linkMicId and push
 * TRUE into its render subject when one exists. They then pass the id to the info center's data
 * channel with LinkInGuestCountDownFinishChannel. getLinkState returns null, and every other
 * callback has an empty body.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkInGuestCountDownFinishChannel;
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

public final class InfoCenterLinkListener implements LinkEventListener {
    /**
     * The info center whose guest lookup and data channel the two render callbacks use. It is set
     * once in the constructor and never replaced.
     */
    public final MultiGuestInfoCenter linkMicManager;

    public InfoCenterLinkListener(MultiGuestInfoCenter manager) {
        this.linkMicManager = manager;
    }

    /**
     * List changes are dropped without reading either argument. onUserListUpdated, onUsersUpdated
     * and onOnlineUsersUpdated are empty as well.
     */
    @Override
    public void onListMessage(LinkListState listState, ListChangeMessage message) {}
    /**
     * Errors stop here with no logging and no state change. onFatalError, onLinkErrorCode and the
     * error argument of onLeaveResult are also ignored, so this class takes no part in failure
     * handling.
     */
    @Override
    public void onError(LinkRoomController linkSession, LinkCoreError error) {}
    /**
     * Apply, invite, cancel and reply messages, single or group, all pass through without effect.
     * Guest render state changes only in the two render callbacks further down.
     */
    @Override
    public void onApply(LinkRoomController linkSession, ApplyMessage message) {}
    @Override
    public void onPermitApply(LinkRoomController linkSession, PermitApplyMessage message) {}
    @Override
    public void onCustomLinkAlt(LinkRoomController linkSession, int index, CustomLinkTypeInfo linkTypeInfo, String linkMicId, CustomLinkMessage message) {}
    @Override
    public void onUserListUpdated(List<LinkUser> users) {}
    @Override
    public void onInvite(LinkRoomController linkSession, InviteMessage message) {}
    @Override
    public void onReplyInvite(LinkRoomController linkSession, ReplyInviteMessage message) {}
    @Override
    public void onEventSimpleAlt(LinkRoomController linkSession) {}
    @Override
    public void onLinkRequest(LinkRoomController linkSession, LinkRequest request) {}
    /**
     * The only callback that returns a value. It returns null for any session, so it never
     * supplies a GroupEventListener.
     */
    @Override
    public GroupEventListener getLinkState(LinkRoomController linkSession) {
        return null;
    }
    @Override
    public void onChannelCreated(LinkRoomController linkSession, CreateChannelMessage message) {}
    @Override
    public void onSessionEnded() {}
    @Override
    public void onCancelApply(LinkRoomController linkSession, CancelApplyMessage message) {}
    @Override
    public void onJoinRoomDirect(LinkRoomController linkSession, JoinRoomDirectMessage message) {}
    @Override
    public void onCancelInvite(LinkRoomController linkSession, CancelInviteMessage message) {}
    @Override
    public void onCountChanged(int count, int total) {}
    @Override
    public void onInviteGroup(LinkRoomController linkSession, InviteGroupMessage message) {}
    @Override
    public void onKickOut(LinkRoomController linkSession, KickOutMessage message) {}
    @Override
    public void onInviteSent(long l, GuestInfo guestInfo) {}
    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel model) {}
    @Override
    public void onUserCustomMessage(LinkRoomController linkSession, LinkUser user, CustomLinkMessage message) {}
    @Override
    public void onLeave(LinkRoomController linkSession, LeaveMessage message) {}
    @Override
    public void onPermitApplyAlt(LinkRoomController linkSession, PermitApplyMessage message) {}
    @Override
    public void onStateUpdated(LinkRtcStateChangeContext info) {}
    /**
     * The completion runnable is never run here, whatever position arrives.
     */
    @Override
    public void onPositionChanged(int position, CompletionRunnable completion) {}
    @Override
    public void onDirectJoin(LinkRoomController linkSession, DirectJoinMessage message) {}
    @Override
    public void onCancelInviteGroup(LinkRoomController linkSession, CancelInviteGroupMessage message) {}
    @Override
    public void onFatalError(LinkStateChangeContext linkState) {}
    @StrategyMarker
    @Override
    public void onExtraInfo(Map<String, String> extraInfo) {}
    @Override
    public void onCustomLink(LinkRoomController linkSession, int index, LinkRoleInfo roleInfo, String linkMicId, CustomLinkMessage message) {}
    @Override
    public void onRtcStartResult(LinkRoomController linkSession, RtcStartResultMessage message) {}
    @Override
    public void onReset() {}
    @Override
    public void onGuestUpdated(String linkMicId) {}
    @StrategyMarker
    @Override
    public void onUsersUpdated(List<LinkUser> users, List<LinkUser> list2) {}
    @Override
    public void onChannelDestroyed(LinkRoomController linkSession, DestroyChannelMessage message, Integer num, Integer num2) {}
    @Override
    public void onEventBase(LinkRoomController linkSession) {}
    @Override
    public void onIndexedEvent(int index, LinkRoomController linkSession) {}
    @Override
    public void onReplyInviteAlt(LinkRoomController linkSession, ReplyInviteMessage message) {}
    @Override
    public void onLayoutSizeChanged(int mode, int width, int height) {}
    @Override
    public void onStarted() {}
    @Override
    public void onEventSimple(LinkRoomController linkSession) {
    }
    /**
     * The callback is never invoked, so this listener delivers no guest info through it.
     */
    @Override
    public void onGuestInfoRequest(String userId, GuestInfo guestInfo, GuestInfoCallback callback) {}
    @Override
    public void onGuestInfoUpdated(long l, GuestInfo guestInfo) {}
    /**
     * Remote surface views are neither kept nor released here. Creation and removal are both
     * no-ops.
     */
    @Override
    public void onRemoteViewCreated(String linkMicId, SurfaceView view) {}
    @Override
    public void onUserAudioMuted(String linkMicId, boolean muted) {}
    @Override
    public void onRemoteViewRemoved(String linkMicId, SurfaceView view) {}
    /**
     * Neither guestInfo nor the result callback is used, and the callback is never called.
     */
    @Override
    public void onGuestInfoLoaded(long l, GuestInfo guestInfo, GuestInfoResultCallback callback) {}
    @Override
    public void onUserIdMapped(String linkMicId, String userId) {}
    /**
     * Link state changes and recoveries, like disconnect and reconnect notices, leave the guest
     * render subjects untouched.
     */
    @Override
    public void onLinkStateChanged(LinkStateChangeContext linkState) {}
    @Override
    public void onUserVideoMuted(String linkMicId, boolean muted) {}
    @Override
    public void onUserMuteStateChanged(String linkMicId, boolean muted) {}
    @Override
    public void onUserTimestamp(String linkMicId, long timestamp) {}
    @Override
    public void onLinkStateRecovered(LinkStateChangeContext linkState) {}
    @Override
    public void onUserPositionChanged(String linkMicId, float x, float y) {}
    @StrategyMarker
    @Override
    public void onOnlineUsersUpdated(List<LinkUser> users, List<LinkUser> list2) {}
    @Override
    public void onLinkErrorCode(int code, String message) {}
    @Override
    public void onAvatarUpdated(Avatar avatar, String linkMicId) {}
    @StrategyMarker
    @Override
    public void onGuestRemoved(String linkMicId) {}
    @Override
    public void onStopped() {}
    @Override
    public void onDisconnected() {}
    @Override
    public void onReconnected() {}
    @Override
    public void onPermitApplyGroup(LinkRoomController linkSession, PermitApplyGroupMessage message) {}

    /**
     * Marks a guest as rendered when its first remote frame arrives. findGuest is called with both
     * flags false. A null result, or a guest without a renderSubject, just skips the emit.
     */
    @Override
    public void onRemoteFirstFrame(LinkRoomController linkSession, String linkMicId) {
        GuestLinkState guestState = linkMicManager.findGuest(linkMicId, false, false);
        if (guestState != null) {
            EventSubject<Boolean> renderSubject = guestState.renderSubject;
            if (renderSubject != null) {
                // Only TRUE is ever emitted by this class. No callback here emits FALSE.
                renderSubject.onNext(Boolean.TRUE);
            }
        }
        // Runs after the emit and outside both null checks, so it happens on each first-frame
        // event even when no guest matched.
        linkMicManager.dataChannel.nU(LinkInGuestCountDownFinishChannel.class, linkMicId);
    }

    @Override
    public void onReplyInviteGroup(LinkRoomController linkSession, ReplyInviteGroupMessage message) {}
    @Override
    public void onP2PGroupChange(LinkRoomController linkSession, P2PGroupChangeMessage message) {}
    @Override
    public void onCustomLinkReply(LinkRoomController linkSession, int index, LinkRoleInfo roleInfo, String linkMicId, CustomLinkMessage message) {}
    @Override
    public void onGroupChange(LinkRoomController linkSession, GroupChangeMessage message) {}
    /**
     * Session status changes and state transitions are ignored. The only field this listener holds
     * is the info center reference.
     */
    @Override
    public void onSessionStatusChanged(LinkRoomController linkSession, int status) {}
    @StrategyMarker
    @Override
    public void onUserStreamChanged(String linkMicId, boolean audio, boolean video) {}
    @Override
    public void onLinkMicIdChanged(LinkRoomController linkSession, String oldId, String newId) {}
    @Override
    public void onCancelApplyGroup(LinkRoomController linkSession, CancelApplyGroupMessage message) {}
    @Override
    public void onLeaveResult(LinkRoomController linkSession, boolean success, LinkCoreError error) {}
    @Override
    public void onSessionStateChanged(LinkRoomController linkSession, int oldState, int newState) {}
    @Override
    public void onInviteAlt(LinkRoomController linkSession, InviteMessage message) {}
    @Override
    public void onApplyGroup(LinkRoomController linkSession, ApplyGroupMessage message) {}
    @StrategyMarker
    @Override
    public void onLinkLayerRtcMessage(LinkLayerRTCMessage message) {}

    /**
     * Repeats the steps of onRemoteFirstFrame after logging the id. A guest that fires both events
     * gets TRUE twice on renderSubject, and dataChannel.nU is called twice with the same id.
     */
    @Override
    public void onRemoteRender(LinkRoomController linkSession, String linkMicId) {
        // Logged under the MultiGuestInfoCenter tag, not under a tag named after this class.
        MultiGuestLogger.info("MultiGuestInfoCenter", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onRemoteRender linkMicId=").append(linkMicId)));
        GuestLinkState guestState = linkMicManager.findGuest(linkMicId, false, false);
        if (guestState != null) {
            EventSubject<Boolean> renderSubject = guestState.renderSubject;
            if (renderSubject != null) {
                renderSubject.onNext(Boolean.TRUE);
            }
        }
        // As in onRemoteFirstFrame, this call does not depend on finding the guest.
        linkMicManager.dataChannel.nU(LinkInGuestCountDownFinishChannel.class, linkMicId);
    }

    @Override
    public void onLeaveGroup(LinkRoomController linkSession, LeaveGroupMessage message) {}
    @Override
    public void onSessionTick(long l, LinkRoomController linkSession) {}
    @Override
    public void onSessionExtraMessage(LinkRoomController linkSession, String key, String value) {}
    /**
     * Volume indications and mic-position content updates are dropped. Nothing in this class reads
     * audio levels.
     */
    @Override
    public void onAudioVolumeIndication(List<InteractAudioVolumeInfo> volumes) {}
    @Override
    public void onMicPositionContentUpdated(Map<String, MicPositionContentInfo> contents) {}
}
