/*
 * Link core event listener that acts on exactly one event. On onCustomLinkLegacy it clears,
 * detaches and releases the given role, marks the audience info center's session inactive, stops
 * the center's guest state controller and sets the link status to 2. Every other callback has an
 * empty body, and getLinkState returns null. The listener holds the AudienceLinkUserInfoCenter
 * given to its constructor and casts it to AudienceLinkUserInfoCenterImpl when handling that one
 * event, so that implementation must be the one passed in.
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

public final class MultiGuestEventListener2 implements LinkCoreEventListener {
    /**
     * Center updated only by onCustomLinkLegacy; if it is not an AudienceLinkUserInfoCenterImpl,
     * the cast there throws ClassCastException.
     */
    public final AudienceLinkUserInfoCenter audienceInfoCenter;

    /**
     * Stores the center without any check; a null center fails only later, when onCustomLinkLegacy
     * calls getSessionState on it.
     */
    public MultiGuestEventListener2(AudienceLinkUserInfoCenter audienceInfoCenter) {
        this.audienceInfoCenter = audienceInfoCenter;
    }

    /**
     * Apply results are dropped, so the id, architecture and stream info leave the info center
     * unchanged.
     */
    @Override
    public final void onApplyResult(String id, LinkArchType architecture, StreamInfo streamInfo) {
    }

    /**
     * Link state changes are ignored, and onErrorNotified and onFatalError also leave the session
     * untouched; in this listener only onCustomLinkLegacy marks the session inactive.
     */
    @Override
    public final void onLinkState(LinkStateChangeContext state) {
    }

    /**
     * Invite sent and invite canceled notifications drop their stream id and architecture.
     */
    @Override
    public final void onInviteSent(long streamId, LinkArchType architecture) {
    }

    @Override
    public final void onInviteCanceled(long streamId, LinkArchType architecture) {
    }

    /**
     * Surface binding and unbinding, the mic mute, camera and audio setters, and setVolume all
     * have empty bodies, so no media state is changed through this listener.
     */
    @Override
    public final void bindSurfaceView(String id, SurfaceView view) {
    }

    @Override
    public final void setMicMuted(String id, boolean muted) {
    }

    @Override
    @StrategyMarker
    public final void onExtraInfo(Map<String, String> extras) {
    }

    @Override
    public final void unbindSurfaceView(String id, SurfaceView surfaceView) {
    }

    /**
     * The ArchListener is not called, so nothing reaches it from this method.
     */
    @Override
    public final void onInviteResponse(long streamId, LinkArchType architecture, ArchListener archListener) {
    }

    @Override
    public final void onLayoutSizeChanged(int first, int second, int third) {
    }

    /**
     * User and list updates, including onListChanged, onUserListUpdated and onUserListCleared,
     * pass no user data to the audience info center.
     */
    @Override
    @StrategyMarker
    public final void onUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    @Override
    public final void onStreamUrlChanged(String first, String second) {
    }

    @Override
    public final void onErrorNotified(LinkStateChangeContext state) {
    }

    @Override
    public final void setCameraEnabled(String id, boolean enabled) {
    }

    /**
     * RTC state updates are dropped without reading the context.
     */
    @Override
    public final void onStateUpdated(LinkRtcStateChangeContext rtcState) {
    }

    @Override
    public final void setAudioEnabled(String id, boolean enabled) {
    }

    @Override
    public final void onTimestampUpdated(String id, long timestamp) {
    }

    @Override
    public final void onFatalError(LinkStateChangeContext state) {
    }

    /**
     * onReset, onSessionEnded and onClear touch neither the session state nor the guest state
     * controller; in this listener only onCustomLinkLegacy stops the controller.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onSessionEnded() {
    }

    /**
     * The given CompletionRunnable is not run by this method.
     */
    @Override
    public final void onPositionChanged(int position, CompletionRunnable disposeAndCleanup) {
    }

    @Override
    public final void setVolume(String id, float first, float second) {
    }

    @Override
    @StrategyMarker
    public final void onListChanged(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    /**
     * Apart from onCustomLinkLegacy, the room-controller message callbacks leave the center
     * unchanged, including start results, apply, invite, permit, kick-out, channel and group
     * messages.
     */
    @Override
    public final void onRtcStartResult(LinkRoomController controller, RtcStartResultMessage message) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel model) {
    }

    @Override
    public final void onCodeMessage(int code, String message) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String id) {
    }

    @Override
    @StrategyMarker
    public final void onRawMessage(String message) {
    }

    @Override
    public final void onListMessage(RustLinkerBiz rustLinkerBiz, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onCountChanged(int first, int second) {
    }

    @Override
    public final void onPermitApplyGroup(LinkRoomController controller, PermitApplyGroupMessage message) {
    }

    @Override
    public final void onReplyInvite(LinkRoomController controller, ReplyInviteMessage message) {
    }

    @Override
    public final void onError(LinkRoomController controller, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onStringEvent(LinkRoomController controller, String value) {
    }

    @Override
    public final void onPermitApply(LinkRoomController controller, PermitApplyMessage message) {
    }

    @Override
    public final void onLeave(LinkRoomController controller, LeaveMessage message) {
    }

    /**
     * Shares its signature with onCustomLinkLegacy but leaves the role info and the center
     * untouched.
     */
    @Override
    public final void onCustomLink(LinkRoomController controller, int type, LinkRoleInfo roleInfo, String extra, CustomLinkMessage message) {
    }

    @Override
    public final void onInviteGroup(LinkRoomController controller, InviteGroupMessage message) {
    }

    /**
     * The custom-link form that takes LinkRoleInfo2 and a timestamp string is also ignored.
     */
    @Override
    public final void onCustomLinkAlt(LinkRoomController controller, int type, LinkRoleInfo2 roleInfo, String timestampStr, CustomLinkMessage message) {
    }

    @Override
    public final void onReplyInviteGroup(LinkRoomController controller, ReplyInviteGroupMessage message) {
    }

    @Override
    public final void onJoinRoomDirect(LinkRoomController controller, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onEventBase(LinkRoomController controller) {
    }

    @Override
    public final void onP2PGroupChange(LinkRoomController controller, P2PGroupChangeMessage message) {
    }

    /**
     * Ends the audience link in a fixed order: role cleanup, then session deactivation, controller
     * stop and status update. The controller, type, extra and message arguments are not read.
     * roleInfo must be non-null, or the first call throws NullPointerException.
     */
    @Override
    public final void onCustomLinkLegacy(LinkRoomController controller, int type, LinkRoleInfo roleInfo, String extra, CustomLinkMessage message) {
        // Role cleanup runs before the center is changed, so if any of these three calls throws,
        // the session stays active and the controller is not stopped.
        roleInfo.clearRole();
        roleInfo.detachRole();
        roleInfo.releaseRole();
        // The downcast reaches getSessionState, stateController and updateLinkStatus through the
        // implementation type; any other AudienceLinkUserInfoCenter throws ClassCastException
        // here.
        AudienceLinkUserInfoCenterImpl center = (AudienceLinkUserInfoCenterImpl) audienceInfoCenter;
        // The session is flagged inactive before the controller stops, so anything that reads the
        // session during stop already sees it as inactive.
        center.getSessionState().setActive(false);
        ((GuestStateController) center.stateController.getValue()).stop();
        // Runs last, after stop is called on the stateController value cast to
        // GuestStateController; if that value is a NoOpGuestStateController, the stop has no
        // effect, and a null value throws before the status is set.
        center.updateLinkStatus(2);
    }

    @Override
    public final void onGroupChange(LinkRoomController controller, GroupChangeMessage message) {
    }

    @Override
    public final void onInvite(LinkRoomController controller, InviteMessage message) {
    }

    @Override
    public final void onIndexedEvent(int streamId, LinkRoomController controller) {
    }

    @Override
    public final void onSeatEvent(LinkRoomController controller, int vendorId) {
    }

    @Override
    public final void onUserListCleared() {
    }

    @Override
    public final void onUserListUpdated(List<LinkUser> users) {
    }

    @Override
    public final void onUserCustomMessage(LinkRoomController controller, LinkUser linkUser, CustomLinkMessage message) {
    }

    /**
     * Channel destroy notifications are ignored along with their timestamp and message id, and
     * onChannelCreated is ignored in the same way.
     */
    @Override
    public final void onChannelDestroyed(LinkRoomController controller, DestroyChannelMessage message, Integer timestampVal, Integer messageIdVal) {
    }

    @Override
    @StrategyMarker
    public final void setLayoutFlags(String id, boolean first, boolean second) {
    }

    @Override
    public final void onCancelInvite(LinkRoomController controller, CancelInviteMessage message) {
    }

    @Override
    public final void onDirectJoin(LinkRoomController controller, DirectJoinMessage message) {
    }

    @Override
    public final void onStringPair(LinkRoomController controller, String first, String second) {
    }

    @Override
    public final void onReplyInviteAlt(LinkRoomController controller, ReplyInviteMessage message) {
    }

    @Override
    public final void onCancelApplyGroup(LinkRoomController controller, CancelApplyGroupMessage message) {
    }

    @Override
    public final void onEventSimple(LinkRoomController controller) {
    }

    @Override
    public final void onEventSimpleAlt(LinkRoomController controller) {
    }

    /**
     * Errors that carry a flag are dropped, as in onError, without reaching the center.
     */
    @Override
    public final void onErrorWithFlag(LinkRoomController controller, boolean flag, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onIntPairEvent(LinkRoomController controller, int first, int second) {
    }

    @Override
    public final void onChannelCreated(LinkRoomController controller, CreateChannelMessage message) {
    }

    @Override
    public final void onCancelApply(LinkRoomController controller, CancelApplyMessage message) {
    }

    @Override
    public final void onKickOut(LinkRoomController controller, KickOutMessage message) {
    }

    @Override
    public final void onCancelInviteGroup(LinkRoomController controller, CancelInviteGroupMessage message) {
    }

    @Override
    public final void onInviteAlt(LinkRoomController controller, InviteMessage message) {
    }

    @Override
    public final void onApplyGroup(LinkRoomController controller, ApplyGroupMessage message) {
    }

    /**
     * Layer RTC messages are ignored.
     */
    @Override
    @StrategyMarker
    public final void onLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onApply(LinkRoomController controller, ApplyMessage message) {
    }

    @Override
    public final void onApplyString(LinkRoomController controller, String value) {
    }

    @Override
    public final void onLeaveGroup(LinkRoomController controller, LeaveGroupMessage message) {
    }

    @Override
    public final void onLongEvent(long value, LinkRoomController controller) {
    }

    @Override
    public final void onStringPairEvent(LinkRoomController controller, String first, String second) {
    }

    @Override
    public final void onLinkConfig(LinkRoomController controller, LinkConfigInfo liveConfig) {
    }

    /**
     * Volume updates and the mic position map are not read.
     */
    @Override
    public final void onVolumeUpdate(List<InteractAudioVolumeInfo> volumes) {
    }

    @Override
    public final void onPermitApplyAlt(LinkRoomController controller, PermitApplyMessage message) {
    }

    @Override
    public final void onStringOnly(String value) {
    }

    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> positions) {
    }

    /**
     * Returns null, so a caller that asks this listener for a GroupEventListener receives none and
     * must handle null.
     */
    @Override
    public final GroupEventListener getLinkState(LinkRoomController controller) {
        return null;
    }
}
