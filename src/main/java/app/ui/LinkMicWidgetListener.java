/*
 * Keeps a countdown widget and the AudienceSeiHandler in step with link-mic events. On timestamp,
 * leave and kick-out events it first asks the widget to refresh its countdown, then fetches the
 * handler from CountDownServiceHelper and, if one exists, clears the entry for the affected
 * link-mic id. Leave uses the left user's link-mic id and kick-out the owner's, and both stop
 * after the refresh when that id is null; timestamp updates pass their id argument directly. Every
 * other callback does nothing, and getLinkState returns null.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget;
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
 * Stores only the widget reference; the AudienceSeiHandler is looked up again on each event rather
 * than held, so whichever handler the helper returns at that moment is used.
 */
public final class LinkMicWidgetListener implements LinkEventListener {
    /**
     * Target of refreshCountdown calls, used by three callbacks only.
     */
    public final BaseVmWidget widget;

    /**
     * Stores the widget without checks, so a null widget would fail on the first handled event.
     */
    public LinkMicWidgetListener(BaseVmWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onTimestampUpdated(String id, long time) {
        // The refresh runs before the handler lookup, so the countdown updates even when no
        // AudienceSeiHandler is available.
        widget.refreshCountdown();
        // The helper can return null, hence the guard below, and the handler is not cached between
        // calls.
        AudienceSeiHandler helper = CountDownServiceHelper.getSeiHandler();
        if (helper != null) {
            // The id argument is passed as is with no null check, unlike the leave and kick-out
            // paths, which check the link-mic id first.
            helper.clearLinkMic(id);
        }
    }

    @Override
    public void onLeave(LinkSession session, LeaveMessage msg) {
        // Refreshing first means the countdown updates even when the left user has no link-mic id
        // and the method returns below.
        widget.refreshCountdown();
        // The link-mic id, not the user id, keys the handler call; the presenter listener's
        // onLeave compares user ids instead.
        String linkMicId = msg.getLeftUser().getLinkMicId();
        // Without a link-mic id nothing is passed to the handler, so only the refresh takes
        // effect.
        if (linkMicId == null) return;
        AudienceSeiHandler helper = CountDownServiceHelper.getSeiHandler();
        if (helper != null) {
            // Clears by the departing user's link-mic id; for example a leave whose user has
            // link-mic id "A" results in clearLinkMic("A").
            helper.clearLinkMic(linkMicId);
        }
    }

    @Override
    public void onKickOut(LinkSession session, KickOutMessage msg) {
        // Same order as onLeave: refresh, then the id check, then the guarded handler call.
        widget.refreshCountdown();
        // The id comes from the message's owner rather than from a left user, and a null id ends
        // the method after the refresh.
        String linkMicId = msg.getOwner().getLinkMicId();
        if (linkMicId == null) return;
        AudienceSeiHandler helper = CountDownServiceHelper.getSeiHandler();
        if (helper != null) {
            // Skipped when CountDownServiceHelper has no handler, so a kick-out then only
            // refreshes the countdown.
            helper.clearLinkMic(linkMicId);
        }
    }

    // --- Unimplemented methods (empty stubs) ---

    @Override
    public void onApplyResult(String id, GuestInfo opt0, GuestStateInfo opt1) {
    }

    /**
     * State changes do not refresh the countdown; only timestamp, leave and kick-out events do.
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

    /**
     * Errors are ignored here, while the presenter listener maps them to a status.
     */
    @Override
    public void onErrorNotified(LinkState state) {
    }

    @Override
    public void setCameraEnabled(String id, boolean enabled) {
    }

    /**
     * State updates are ignored by the widget, while the presenter listener maps them to a status
     * code.
     */
    @Override
    public void onStateUpdated(LinkStatusInfo info) {
    }

    @Override
    public void setAudioEnabled(String id, boolean enabled) {
    }

    @Override
    public void onFatalError(LinkState state) {
    }

    @Override
    public void onReset() {
    }

    /**
     * Session end neither refreshes the countdown nor touches the AudienceSeiHandler.
     */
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

    @Override
    public void onRtcStartResult(LinkSession session, RtcStartResultMessage msg) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel msg) {
    }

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

    @Override
    public void onCountChanged(int count, int seats) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage msg) {
    }

    @Override
    public void onReplyInvite(LinkSession session, ReplyInviteMessage msg) {
    }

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

    /**
     * Indexed events do nothing here, while the presenter listener forwards their count as a
     * status.
     */
    @Override
    public void onIndexedEvent(int count, LinkSession session) {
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

    /**
     * Destroyed channels do not clear any link-mic entries in the AudienceSeiHandler.
     */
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

    /**
     * Cancelled applications are not reflected in the countdown.
     */
    @Override
    public void onCancelApply(LinkSession session, CancelApplyMessage msg) {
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
        // Returns null, so a caller asking this listener for a link result gets none.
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
     * Group leaves neither refresh the countdown nor clear handler entries; only onLeave does
     * that.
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
     * Volume updates do not affect the widget.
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
     * Mic position maps are ignored by this listener.
     */
    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> positions) {
    }
}
