/*
 * Forwards link-mic events to the presenter's controller, turning each relevant event into a
 * status code or a self-left notice. Error and state events go through LinkStatusCodeMapper to get
 * an integer code, while indexed events pass their count straight through as the code; all three
 * end in controller.updateStatus. Leave events call controller.onSelfLeft only when the departing
 * user id matches the current user from UserService. The other callbacks have empty bodies, and
 * getLinkState returns null, so those events leave the controller untouched.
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
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Holds no state besides the presenter reference, and each reaction reads presenter.controller at
 * call time, so the controller has to be set before events arrive.
 */
public final class LinkMicPresenterListener implements LinkEventListener {

    /**
     * Reached only through its controller field, and the same instance serves every callback.
     */
    public final LinkMicPresenter presenter;

    /**
     * The presenter is stored as given without a null check, so a null presenter fails on the
     * first handled event rather than here.
     */
    public LinkMicPresenterListener(LinkMicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorNotified(LinkState state) {
        // The whole LinkState goes to the mapper, which picks the code, and the result is pushed
        // unchanged to the controller.
        int code = LinkStatusCodeMapper.resolveStatusCode(state);
        presenter.controller.updateStatus(code);
    }

    @Override
    public void onStateUpdated(LinkStatusInfo info) {
        // Only the status field of the info is mapped, with the mapper's second argument fixed to
        // false here; no other field of the info is read.
        int code = LinkStatusCodeMapper.toStatusCode(info.status, false);
        presenter.controller.updateStatus(code);
    }

    @Override
    public void onLeave(LinkSession session, LeaveMessage msg) {
        // The id of the user named in the message as the one who left is a boxed Long, so it may
        // be absent.
        Long userId = msg.getLeftUser().getUserId();
        // Returns early when no id is present, so a leave with an unknown user never reaches the
        // controller.
        if (userId == null) return;
        // Only react when the current user is the one who left
        if (userId == UserService.getInstance().user().getCurrentUserId()) {
            // Only the self-left path is signalled; when other users leave, this listener makes no
            // controller call.
            presenter.controller.onSelfLeft();
        }
    }

    @Override
    public void onIndexedEvent(int count, LinkSession session) {
        // The count is used directly as a status code with no mapping, unlike the two callbacks
        // above that go through LinkStatusCodeMapper; for example a count of 3 results in
        // updateStatus(3).
        presenter.controller.updateStatus(count);
    }

    // --- Unimplemented methods (empty stubs) ---

    @Override
    public void onApplyResult(String id, GuestInfo opt0, GuestStateInfo opt1) {
    }

    /**
     * State changes are not handled here; status reaches the controller only through
     * onErrorNotified, onStateUpdated and onIndexedEvent.
     */
    @Override
    public void onLinkStateChanged(LinkState state) {
    }

    @Override
    public void onInviteSent(long id, GuestInfo opt0) {
    }

    @Override
    public void onInviteCanceled(long id, GuestInfo opt0) {
    }

    /**
     * Surface views are neither bound nor unbound by this listener.
     */
    @Override
    public void bindSurfaceView(String id, SurfaceView view) {
    }

    @Override
    public void setMicMuted(String id, boolean muted) {
    }

    @Override
    @OptionalCallback
    public void onExtraInfo(Map<String, String> extras) {
    }

    @Override
    public void unbindSurfaceView(String id, SurfaceView view) {
    }

    @Override
    public void onInviteResponse(long id, GuestInfo opt0, GuestPermission opt1) {
    }

    @Override
    public void onLayoutSizeChanged(int w, int h, int mode) {
    }

    @Override
    @OptionalCallback
    public void onUsersUpdated(List<LinkUser> added, List<LinkUser> removed) {
    }

    @Override
    public void onStreamUrlChanged(String url, String streamId) {
    }

    @Override
    public void setCameraEnabled(String id, boolean enabled) {
    }

    @Override
    public void setAudioEnabled(String id, boolean enabled) {
    }

    @Override
    public void onTimestampUpdated(String id, long time) {
    }

    /**
     * Fatal errors do nothing here; only onErrorNotified maps a LinkState into a status.
     */
    @Override
    public void onFatalError(LinkState state) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onPositionChanged(int pos, LinkErrorInfo info) {
    }

    @Override
    public void setVolume(String id, float left, float right) {
    }

    @Override
    @OptionalCallback
    public void onListChanged(List<LinkUser> newList, List<LinkUser> oldList) {
    }

    /**
     * RTC start results do not change the controller status in this listener.
     */
    @Override
    public void onRtcStartResult(LinkSession session, RtcStartResultMessage msg) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel msg) {
    }

    /**
     * Code messages carry an integer code but are not forwarded to updateStatus.
     */
    @Override
    public void onCodeMessage(int code, String text) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String name) {
    }

    @Override
    @OptionalCallback
    public void onRawMessage(String text) {
    }

    @Override
    public void onListMessage(LinkListState state, ListChangeMessage msg) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClear() {
    }

    /**
     * Count and seat changes are dropped; only onIndexedEvent turns a count into a status.
     */
    @Override
    public void onCountChanged(int count, int seats) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage msg) {
    }

    @Override
    public void onReplyInvite(LinkSession session, ReplyInviteMessage msg) {
    }

    /**
     * Errors that arrive with a session are not mapped to a status code, unlike onErrorNotified.
     */
    @Override
    public void onError(LinkSession session, LinkCoreError msg) {
    }

    @Override
    public void onStringEvent(LinkSession session, String text) {
    }

    @Override
    public void onPermitApply(LinkSession session, PermitApplyMessage msg) {
    }

    @Override
    public void onCustomLink(LinkSession session, int count, CustomLinkType type, String linkVal, CustomLinkMessage msg) {
    }

    @Override
    public void onInviteGroup(LinkSession session, InviteGroupMessage msg) {
    }

    @Override
    public void onCustomLinkAlt(LinkSession session, int count, CustomLinkTypeInfo type, String linkVal, CustomLinkMessage customMsg) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage msg) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage msg) {
    }

    @Override
    public void onEventBase(LinkSession session) {
    }

    @Override
    public void onP2PGroupChange(LinkSession session, P2PGroupChangeMessage msg) {
    }

    @Override
    public void onCustomLinkLegacy(LinkSession session, int count, CustomLinkType type, String linkVal, CustomLinkMessage msg) {
    }

    @Override
    public void onGroupChange(LinkSession session, GroupChangeMessage msg) {
    }

    @Override
    public void onInvite(LinkSession session, InviteMessage msg) {
    }

    @Override
    public void onSeatEvent(LinkSession session, int seat) {
    }

    @Override
    public void onSimpleEvent() {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> users) {
    }

    @Override
    public void onUserCustomMessage(LinkSession session, LinkUser user, CustomLinkMessage msg) {
    }

    @Override
    public void onChannelDestroyed(LinkSession session, DestroyChannelMessage msg, Integer seatPosition, Integer count) {
    }

    @Override
    @OptionalCallback
    public void setLayoutFlags(String id, boolean flag1, boolean flag2) {
    }

    @Override
    public void onCancelInvite(LinkSession session, CancelInviteMessage msg) {
    }

    @Override
    public void onDirectJoin(LinkSession session, DirectJoinMessage msg) {
    }

    @Override
    public void onStringPairEvent(LinkSession session, String s1, String s2) {
    }

    @Override
    public void onReplyInviteDirect(LinkSession session, ReplyInviteMessage msg) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage msg) {
    }

    @Override
    public void onEventSimple(LinkSession session) {
    }

    @Override
    public void onEventSimpleAlt(LinkSession session) {
    }

    @Override
    public void onErrorWithFlag(LinkSession session, boolean flag, LinkCoreError msg) {
    }

    @Override
    public void onIntPairEvent(LinkSession session, int source, int updateCount) {
    }

    @Override
    public void onChannelCreated(LinkSession session, CreateChannelMessage msg) {
    }

    @Override
    public void onCancelApply(LinkSession session, CancelApplyMessage msg) {
    }

    /**
     * Kick-out events produce no controller call here, so a kicked user is not routed to
     * onSelfLeft; only onLeave triggers that.
     */
    @Override
    public void onKickOut(LinkSession session, KickOutMessage msg) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage msg) {
    }

    @Override
    public void onInviteAlt(LinkSession session, InviteMessage msg) {
    }

    @Override
    public void onApplyGroup(LinkSession session, ApplyGroupMessage msg) {
    }

    @Override
    public LinkResult getLinkState(LinkSession session) {
        // Returns null, so a caller asking this listener for a link result receives nothing.
        return null;
    }

    @Override
    @OptionalCallback
    public void onRtcMessage(LinkLayerRTCMessage msg) {
    }

    @Override
    public void onApply(LinkSession session, ApplyMessage msg) {
    }

    @Override
    public void onStringEventAlt(LinkSession session, String text) {
    }

    /**
     * Group leaves are not checked against the current user; only onLeave makes that comparison.
     */
    @Override
    public void onLeaveGroup(LinkSession session, LeaveGroupMessage msg) {
    }

    @Override
    public void onLongEvent(long flag, LinkSession session) {
    }

    @Override
    public void onStringPairEventAlt(LinkSession session, String s1, String s2) {
    }

    @Override
    public void onLinkRequest(LinkSession session, LinkRequest request) {
    }

    /**
     * Volume updates are ignored, so per-user audio levels never reach the presenter.
     */
    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> volumes) {
    }

    @Override
    public void onPermitApplyAlt(LinkSession session, PermitApplyMessage msg) {
    }

    @Override
    public void onStringOnly(String tag) {
    }

    /**
     * Mic position maps are ignored, and nothing in the presenter is updated from them.
     */
    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> positions) {
    }
}
