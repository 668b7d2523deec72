/*
 * Turns custom-link events into a guest-count update for a multi-guest layout. The Alt entry point
 * logs the event and, only while LinkFeatureSwitch is enabled, hands it to the Legacy handler.
 * That handler takes one less than linkType's value, posts it to the render's guestCountHolder
 * under the LinkGuestCountChangeChannel key, and then starts or finishes the "user_list_change"
 * tracked event depending on whether that count is positive. The only shared state is the render
 * passed to the constructor, and every other callback is an empty body.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel;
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

/**
 * Implements LinkEventListener in full so it can be registered as a complete listener, even though
 * most callbacks ignore their arguments.
 */
public final class GuestCountLinkListener implements LinkEventListener {
    /**
     * Render whose guestCountHolder receives every derived guest count; it is assigned once in the
     * constructor and never reassigned, so all posts go to the same holder.
     */
    public final LiveMultiGuestLayoutRender room;

    /**
     * Stores the render without checking it; a null here surfaces only later, as a
     * NullPointerException when onCustomLinkLegacy dereferences room.
     */
    public GuestCountLinkListener(LiveMultiGuestLayoutRender liveMultiGuestLayoutRender) {
        this.room = liveMultiGuestLayoutRender;
    }

    @Override
    public void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onApplyResult(String tag, GuestInfo guestInfo, GuestStateInfo stateInfo) {
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String linkedUserId) {
    }

    @Override
    public void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer channelType, Integer linkType) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onCodeMessage(int code, String str) {
    }

    /**
     * Count changes reported here are ignored; the count this class posts comes only from linkType
     * on the custom-link path.
     */
    @Override
    public void onCountChanged(int oldCount, int count) {
    }

    /**
     * Takes the same arguments as onCustomLinkLegacy but does nothing, so this entry point never
     * updates the guest count.
     */
    @Override
    public void onCustomLink(LinkSession linkSession, int otherGuestCount, CustomLinkType linkType, String str, CustomLinkMessage message) {
    }

    /**
     * Gated entry point: always logs, and forwards to onCustomLinkLegacy only while the feature
     * switch is on, so with the switch off nothing is posted or tracked.
     */
    @Override
    public void onCustomLinkAlt(LinkSession linkSession, int otherGuestCount, CustomLinkTypeInfo linkType, String str, CustomLinkMessage message) {
        // Logs the otherGuestCount argument, not the count later derived from linkType, so the
        // logged number and the posted number can differ for the same event.
        LiveLog.info("MultiGuestLayoutRender", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onInnerUserListChange changeFlag=").append(otherGuestCount)));
        if (LinkFeatureSwitch.INSTANCE.isEnabled()) {
            // Passes a CustomLinkTypeInfo where CustomLinkType is expected, which compiles only
            // because the former is assignable to the latter; otherGuestCount and the other
            // arguments are forwarded but the handler reads only linkType.
            onCustomLinkLegacy(linkSession, otherGuestCount, linkType, str, message);
        }
    }

    /**
     * Derives the guest count from linkType alone, publishes it, then updates tracking; linkType
     * must not be null because getValue is called unconditionally.
     */
    @Override
    public void onCustomLinkLegacy(LinkSession linkSession, int otherGuestCount, CustomLinkType linkType, String str, CustomLinkMessage message) {
        // Subtracts one from the type value, for example a value of 3 gives 2, 1 gives 0, and 0
        // gives -1; no clamping is applied, so a negative count can be posted.
        int guestCount = linkType.getValue() - 1;
        // Posted before the tracking branch, so subscribers of the channel receive the count
        // whether tracking starts or finishes.
        room.guestCountHolder.postValue(LinkGuestCountChangeChannel.class, guestCount);
        // Only a strictly positive count starts the tracked event; with the value 3 from the
        // example, the count is 2 and this branch runs.
        if (guestCount > 0) {
            LinkEventTracker.track("user_list_change");
        } else {
            // Both zero and negative counts end the tracked event, so a type value of 1 or 0 lands
            // here.
            LinkEventTracker.trackFinish("user_list_change");
        }
    }

    @Override
    public void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onErrorNotified(LinkState state) {
    }

    @Override
    public void onErrorWithFlag(LinkSession linkSession, boolean flag, LinkCoreError linkCoreError) {
    }

    @Override
    public void onEventBase(LinkSession linkSession) {
    }

    @Override
    public void onEventSimple(LinkSession linkSession) {
    }

    @Override
    public void onEventSimpleAlt(LinkSession linkSession) {
    }

    @Override
    public void onEventVoid() {
    }

    @Override
    @CallbackMarker
    public void onExtraInfo(Map<String, String> map) {
    }

    @Override
    public void onFatalError(LinkState state) {
    }

    @Override
    public void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    /**
     * Reports no link state at all; any caller that asks this listener must accept a null result.
     */
    @Override
    public LinkResult getLinkState(LinkSession linkSession) {
        return null;
    }

    @Override
    public void onIndexedEvent(int i, LinkSession linkSession) {
    }

    @Override
    public void onIntPairEvent(LinkSession linkSession, int arg2, int arg3) {
    }

    @Override
    public void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteAlt(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onInviteCanceled(long inviteId, GuestInfo guestInfo) {
    }

    @Override
    public void onInviteResponse(long inviteId, GuestInfo guestInfo, GuestPermission permission) {
    }

    @Override
    public void onInviteSent(long inviteId, GuestInfo guestInfo) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public void onLayoutSizeChanged(int width, int height, int position) {
    }

    @Override
    @CallbackMarker
    public void onLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onLinkRequest(LinkSession linkSession, LinkRequest linkRequest) {
    }

    @Override
    public void onLinkState(LinkState state) {
    }

    @Override
    @CallbackMarker
    public void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public void onListMessage(LinkListState linkListState, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onLongEvent(long arg2, LinkSession linkSession) {
    }

    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2pGroupChangeMessage) {
    }

    @Override
    public void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyAlt(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onPositionChanged(int position, LinkErrorInfo linkErrorInfo) {
    }

    @Override
    @CallbackMarker
    public void onRawMessage(String str) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onReplyInviteAlt(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onSeatEvent(LinkSession linkSession, int arg2) {
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onSessionString(LinkSession linkSession, String str) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStateUpdated(LinkUpdateInfo linkUpdateInfo) {
    }

    @Override
    public void onStreamUrlChanged(String str, String str2) {
    }

    @Override
    public void onStringEvent(LinkSession linkSession, String str) {
    }

    @Override
    public void onStringPair(LinkSession linkSession, String arg2, String arg3) {
    }

    @Override
    public void onStringPairAlt(LinkSession linkSession, String arg2, String arg3) {
    }

    @Override
    public void onStringOnly(String str) {
    }

    @Override
    public void onTimestampUpdated(String host, long timestamp) {
    }

    @Override
    public void onUserCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> list) {
    }

    @Override
    @CallbackMarker
    public void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Audio, camera, layout, mute and volume setters are accepted and discarded; the listener
     * keeps no per-user media state.
     */
    @Override
    public void setAudioEnabled(String str, boolean isEnabled) {
    }

    @Override
    public void setCameraEnabled(String str, boolean isEnabled) {
    }

    @Override
    @CallbackMarker
    public void setLayoutFlags(String str, boolean show, boolean clip) {
    }

    @Override
    public void setMicMuted(String str, boolean isMuted) {
    }

    @Override
    public void setVolume(String str, float left, float right) {
    }

    /**
     * Binding and unbinding are no-ops, so this listener never holds a SurfaceView reference and
     * has nothing to release.
     */
    @Override
    public void bindSurfaceView(String str, SurfaceView surfaceView) {
    }

    @Override
    public void unbindSurfaceView(String str, SurfaceView surfaceView) {
    }
}
