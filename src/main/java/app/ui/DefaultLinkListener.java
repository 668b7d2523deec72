/*
 * Supplies a do-nothing LinkEventListener, so a link component can register a listener that
 * ignores every event. Each method has an empty body except getSessionInfo, which returns null.
 * Most methods are final. Only ten can be overridden: onInvite, onInviteAlt, onSeatEvent,
 * onIndexedEvent, onChannelCreated, onChannelDestroyed, onLeave, onKickOut, onStreamUrlChanged and
 * onFatalError. A subclass can react to those events and no others. Making any other event
 * overridable means removing final here, which affects every subclass.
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

public class DefaultLinkListener implements LinkEventListener {

    /**
     * This is final and empty, so direct group-join messages sent to this listener or to any
     * subclass are dropped.
     */
    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * This one can be overridden. It is left empty so that a subclass handling only some invite
     * paths does not have to implement it.
     */
    @Override
    public void onInviteAlt(LinkRoomController session, InviteMessage inviteMessage) {
    }

    /**
     * This is final. The mic position map is never read or kept.
     */
    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    /**
     * This is final and does nothing. Neither list is read, so empty or null lists have no effect
     * here.
     */
    @Override
    @ListenerMethod
    public final void onListChanged(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    @Override
    public final void onCountChanged(int first, int second) {
    }

    /**
     * This is final. Clear and refresh notifications change no state in this class or its
     * subclasses.
     */
    @Override
    public final void onClear() {
    }

    @Override
    public final void onRefresh() {
    }

    /**
     * This is final. The long value and the session are both ignored.
     */
    @Override
    public final void onLongEvent(long value, LinkRoomController session) {
    }

    @Override
    @ListenerMethod
    public final void onRawMessage(String message) {
    }

    @Override
    public final void onUserListUpdated(List<LinkUser> users) {
    }

    @Override
    public final void onNoArgEvent() {
    }

    /**
     * This is final. This setter and the camera, audio and mic setters below store nothing, so
     * this class never holds media state.
     */
    @Override
    public final void setVolume(String key, float first, float second) {
    }

    @Override
    public final void onLayoutSizeChanged(int first, int second, int third) {
    }

    @Override
    public final void setCameraEnabled(String key, boolean enabled) {
    }

    /**
     * This is final. The CompletionRunnable is not run here, and no subclass can run it through
     * this method.
     */
    @Override
    public final void onPositionChanged(int position, CompletionRunnable completionRunnable) {
    }

    /**
     * This is final. Link errors reported here are neither logged nor rethrown.
     */
    @Override
    public final void onError(LinkRoomController session, LinkCoreError linkCoreError) {
    }

    /**
     * This one can be overridden, to handle an integer seat event on a session. The default
     * ignores it.
     */
    @Override
    public void onSeatEvent(LinkRoomController session, int value) {
    }

    @Override
    public final void onStarted() {
    }

    /**
     * This is final. Unlike most callbacks, it takes a RustLinkerBiz rather than a session, and it
     * ignores both arguments.
     */
    @Override
    public final void onListMessage(RustLinkerBiz linker, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onCustomLinkAlt(LinkRoomController session, int value, LinkRoleDetail linkRoleDetail, String key, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onStringOnly(String value) {
    }

    @Override
    public final void onReplyInviteGroup(LinkRoomController session, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    /**
     * This is final. RTC state-change contexts are discarded.
     */
    @Override
    public final void onStateUpdated(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onStringEventAlt(LinkRoomController session, String value) {
    }

    /**
     * This one can be overridden. The two Integer arguments are boxed, and their type allows null,
     * so an override must check them before unboxing.
     */
    @Override
    public void onChannelDestroyed(LinkRoomController session, DestroyChannelMessage destroyChannelMessage, Integer first, Integer second) {
    }

    /**
     * This one can be overridden. It takes an index and a session, and the default does nothing.
     */
    @Override
    public void onIndexedEvent(int index, LinkRoomController session) {
    }

    @Override
    @ListenerMethod
    public final void onUsersUpdated(List<LinkUser> users, List<LinkUser> otherUsers) {
    }

    @Override
    public final void onJoinRoomDirect(LinkRoomController session, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    /**
     * This is final. Code and message pairs are dropped without logging.
     */
    @Override
    public final void onCodeMessage(int code, String message) {
    }

    @Override
    public final void onPermitApplyAlt(LinkRoomController session, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInviteAlt(LinkRoomController session, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onStringPairAlt(LinkRoomController session, String first, String second) {
    }

    @Override
    public final void onUserCustomMessage(LinkRoomController session, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * This is final. RTC start results are ignored whatever they contain.
     */
    @Override
    public final void onRtcStartResult(LinkRoomController session, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onConfig(LinkRoomController session, LiveConfig liveConfig) {
    }

    /**
     * This is final. Both the flag and the error are ignored, as in the two-argument onError.
     */
    @Override
    public final void onErrorWithFlag(LinkRoomController session, boolean flag, LinkCoreError linkCoreError) {
    }

    /**
     * This is final. The extra-info map is neither read nor kept.
     */
    @Override
    @ListenerMethod
    public final void onExtraInfo(Map<String, String> map) {
    }

    @Override
    public final void onStringEvent(LinkRoomController session, String value) {
    }

    @Override
    public final void onP2PGroupChange(LinkRoomController session, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public final void onEventSimple(LinkRoomController session) {
    }

    @Override
    public final void onApply(LinkRoomController session, ApplyMessage applyMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkRoomController session, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onGroupChange(LinkRoomController session, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String value) {
    }

    @Override
    public final void onPermitApply(LinkRoomController session, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onStringPairEvent(LinkRoomController session, String first, String second) {
    }

    /**
     * This is final. Invite sent, response and canceled events, keyed by a long and a
     * LinkArchType, are all ignored. The ArchListener given to onInviteResponse is never called.
     */
    @Override
    public final void onInviteSent(long value, LinkArchType linkArchType) {
    }

    @Override
    public final void onInviteResponse(long value, LinkArchType linkArchType, ArchListener archListener) {
    }

    /**
     * This is final. Reset and session-end notifications have nothing to clean up, because this
     * class holds no fields.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onSessionEnded() {
    }

    @Override
    public final void getLinkState(LinkRoomController session) {
    }

    @Override
    public final void onVolumeUpdate(List<InteractAudioVolumeInfo> volumes) {
    }

    /**
     * This one can be overridden, so a subclass can react to leave messages, unlike the final
     * onLeaveGroup.
     */
    @Override
    public void onLeave(LinkRoomController session, LeaveMessage leaveMessage) {
    }

    /**
     * This one can be overridden. It receives two strings, and the default ignores both.
     */
    @Override
    public void onStreamUrlChanged(String first, String second) {
    }

    @Override
    public final void onDirectJoin(LinkRoomController session, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onIntPairEvent(LinkRoomController session, int first, int second) {
    }

    /**
     * This is final. Bind and unbind do not attach or detach the SurfaceView, so no view is wired
     * through this class.
     */
    @Override
    public final void bindSurfaceView(String key, SurfaceView surfaceView) {
    }

    @Override
    public final void unbindSurfaceView(String key, SurfaceView surfaceView) {
    }

    @Override
    public final void onInviteGroup(LinkRoomController session, InviteGroupMessage inviteGroupMessage) {
    }

    /**
     * This is final. Apply results and their StreamInfo are discarded.
     */
    @Override
    public final void onApplyResult(String key, LinkArchType linkArchType, StreamInfo streamInfo) {
    }

    @Override
    public final void onPermitApplyGroup(LinkRoomController session, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void setAudioEnabled(String key, boolean enabled) {
    }

    @Override
    public final void onTimestampUpdated(String key, long timestamp) {
    }

    @Override
    public final void onEventBase(LinkRoomController session) {
    }

    @Override
    public final void setMicMuted(String key, boolean muted) {
    }

    /**
     * This is final, so link state changes go nowhere. Fatal errors can still be handled by
     * overriding onFatalError.
     */
    @Override
    public final void onLinkStateChanged(LinkStateChangeContext linkStateChangeContext) {
    }

    /**
     * This is final, unlike onLeave, so a subclass cannot observe group leaves.
     */
    @Override
    public final void onLeaveGroup(LinkRoomController session, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onCustomLink(LinkRoomController session, int value, LinkRoleInfo linkRoleInfo, String key, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkLegacy(LinkRoomController session, int value, LinkRoleInfo linkRoleInfo, String key, CustomLinkMessage customLinkMessage) {
    }

    /**
     * This one can be overridden, together with onChannelDestroyed, so a subclass can follow a
     * channel from creation to destruction.
     */
    @Override
    public void onChannelCreated(LinkRoomController session, CreateChannelMessage createChannelMessage) {
    }

    /**
     * This one can be overridden. It is the only state-context callback a subclass can handle,
     * because onLinkStateChanged and onErrorNotified are final.
     */
    @Override
    public void onFatalError(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onApplyGroup(LinkRoomController session, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onInviteCanceled(long value, LinkArchType linkArchType) {
    }

    @Override
    public final void onCancelApplyGroup(LinkRoomController session, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    /**
     * This one can be overridden, like onInviteAlt, and both receive the session and the
     * InviteMessage.
     */
    @Override
    public void onInvite(LinkRoomController session, InviteMessage inviteMessage) {
    }

    @Override
    public final void onCancelApply(LinkRoomController session, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onCancelInvite(LinkRoomController session, CancelInviteMessage cancelInviteMessage) {
    }

    /**
     * This one can be overridden, so a subclass can act on kick-out messages.
     */
    @Override
    public void onKickOut(LinkRoomController session, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onReplyInvite(LinkRoomController session, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * This is final and always returns null, so every caller must handle missing session info for
     * any instance of this class.
     */
    @Override
    public final LinkSessionInfo getSessionInfo(LinkRoomController session) {
        return null;
    }

    /**
     * This is final. RTC layer messages are ignored.
     */
    @Override
    @ListenerMethod
    public final void onLinkLayerRTCMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onErrorNotified(LinkStateChangeContext linkStateChangeContext) {
    }

    /**
     * This is final. The key and both layout flags are ignored.
     */
    @Override
    @ListenerMethod
    public final void setLayoutFlags(String key, boolean first, boolean second) {
    }
}
