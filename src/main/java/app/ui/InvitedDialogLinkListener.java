/*
 * Listens to link-core events for an invited dialog and reacts to only one of them: a kick-out
 * aimed at the current user dismisses the dialog and shows a toast. Each other callback has an
 * empty body, and getLinkState returns null. The dialog is supplied at construction and is the
 * only state the listener holds. Because of this, closing the dialog when a session ends, an
 * invite is cancelled or an error arrives is not done here; those cases leave the dialog as it is.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog;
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
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Implements every LinkCoreListener3 callback so that it can be registered as a whole listener,
 * even though only onKickOut carries logic.
 */
public final class InvitedDialogLinkListener implements LinkCoreListener3 {
    /**
     * This dialog is the target of the dismiss in onKickOut. It is set once and never replaced, so
     * one instance serves one dialog.
     */
    public final AigcWallpaperInvitedDialog dialog;

    public InvitedDialogLinkListener(AigcWallpaperInvitedDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Apply and permit messages do not reach the dialog; this body is empty, as are the other
     * apply callbacks below.
     */
    @Override
    public void onPermitApplyAlt(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    }

    /**
     * User and list changes, including the hooked variants, change nothing in the dialog.
     */
    @Override
    @ListenerHook
    public void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    @ListenerHook
    public void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    @ListenerHook
    public void setLayoutFlags(String s, boolean z, boolean z2) {
    }

    @Override
    public void setMicMuted(String s, boolean z) {
    }

    @Override
    public void setCameraEnabled(String s, boolean z) {
    }

    /**
     * A change in link state does not close the dialog here; only a kick-out naming the current
     * user does.
     */
    @Override
    public void onLinkStateChanged(LinkStateChangeContext context) {
    }

    @Override
    public void setAudioEnabled(String s, boolean z) {
    }

    @Override
    public void bindSurfaceView(String s, SurfaceView surfaceView) {
    }

    @Override
    public void unbindSurfaceView(String s, SurfaceView surfaceView) {
    }

    @Override
    public void onStateUpdated(LinkRtcStateChangeContext context) {
    }

    @Override
    public void onInviteGroup(LinkRoomController linkRoomController, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void setVolume(String s, float f, float f2) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * When a session ends, this listener leaves the dialog open.
     */
    @Override
    public void onSessionEnded() {
    }

    /**
     * Reported errors are ignored, so any error handling for the dialog has to live outside this
     * listener.
     */
    @Override
    public void onErrorNotified(LinkStateChangeContext context) {
    }

    @Override
    public void onTimestampUpdated(String s, long j) {
    }

    /**
     * Returns null, so the caller gets no GroupEventListener from this listener and must cope with
     * that.
     */
    @Override
    public GroupEventListener getLinkState(LinkRoomController linkRoomController) {
        return null;
    }

    @Override
    @ListenerHook
    public void onExtraInfo(Map<String, String> map) {
    }

    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public void onLayoutSizeChanged(int i, int i2, int i3) {
    }

    @Override
    @ListenerHook
    public void onStringOnly(String s) {
    }

    @Override
    public void onConfigEvent(LinkRoomController linkRoomController, LiveConfig4 liveConfig4) {
    }

    @Override
    public void onIntPairEvent(LinkRoomController linkRoomController, int i, int i2) {
    }

    /**
     * Dismisses the dialog only when the kicked-out owner is the current user; a kick-out of
     * anyone else is ignored.
     */
    @Override
    public void onKickOut(LinkRoomController linkRoomController, KickOutMessage kickOutMessage) {
        // The id is a boxed Long and can be null. That is why it is checked before unboxing, which
        // would otherwise throw.
        Long userId = kickOutMessage.getOwner().getUserId();
        long currentUserId = MultiGuestUtilKt.getCurrentUserId2();
        // For example, if the owner id is 42 and the current user is 42, the dialog closes and the
        // toast appears. If the owner id is 7, or null, nothing happens.
        if (userId != null && userId.longValue() == currentUserId) {
            // The dialog is dismissed first, then the toast tells the user why the dialog went
            // away.
            dialog.dismiss();
            ToastUtils.show(R.string.ofz);
        }
    }

    @Override
    public void onListMessage(RustLinkerBiz rustLinkerBiz, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> list) {
    }

    /**
     * An incoming invite message does not update the dialog; neither does the alternate invite
     * callback further down.
     */
    @Override
    public void onInvite(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkRoomController linkRoomController, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onStringEvent(LinkRoomController linkRoomController, String s) {
    }

    @Override
    public void onReplyInvite(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onJoinRoomDirect(LinkRoomController linkRoomController, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public void onDirectJoin(LinkRoomController linkRoomController, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public void onLeaveGroup(LinkRoomController linkRoomController, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onEventBase(LinkRoomController linkRoomController) {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * A cancelled invite leaves the dialog open; only onKickOut closes it.
     */
    @Override
    public void onCancelInvite(LinkRoomController linkRoomController, CancelInviteMessage cancelInviteMessage) {
    }

    /**
     * Leave and leave-group messages are not acted on, even when they concern the current user.
     */
    @Override
    public void onLeave(LinkRoomController linkRoomController, LeaveMessage leaveMessage) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCancelApplyGroup(LinkRoomController linkRoomController, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    /**
     * The completion runnable passed in is not run by this listener.
     */
    @Override
    public void onPositionChanged(int i, CompletionRunnable completionRunnable) {

    }

    @Override
    public void onSeatEvent(LinkRoomController linkRoomController, int i) {
    }

    @Override
    public void onApplyGroup(LinkRoomController linkRoomController, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onValueChanged(long j, LinkRoomController linkRoomController) {
    }

    @Override
    public void onCancelInviteGroup(LinkRoomController linkRoomController, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onRoomStringNotified(LinkRoomController linkRoomController, String s) {
    }

    /**
     * An error reported with a flag is ignored, in the same way as onError and onFatalError.
     */
    @Override
    public void onErrorWithFlag(LinkRoomController linkRoomController, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public void onCustomLinkAlt(LinkRoomController linkRoomController, int i, LinkRoleInfo2 linkRoleInfo2, String s, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCodeMessage(int i, String str) {
    }

    @Override
    @ListenerHook
    public void onLinkLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public void onCustomLinkLegacy(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String s, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onInviteResponse(long j, LinkArchType linkArchType, ArchListener archListener) {
    }

    /**
     * Stopping the link does not close the dialog.
     */
    @Override
    public void onStopped() {
    }

    @Override
    public void onP2PGroupChange(LinkRoomController linkRoomController, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public void onRtcStartResult(LinkRoomController linkRoomController, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onRoomStringPair(LinkRoomController linkRoomController, String s, String s2) {
    }

    @Override
    public void onPermitApply(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onEventSimple(LinkRoomController linkRoomController) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onApply(LinkRoomController linkRoomController, ApplyMessage applyMessage) {
    }

    @Override
    public void onCustomLink(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String s, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String s) {
    }

    @Override
    public void onCountChanged(int i, int i2) {
    }

    @Override
    public void onPermitApplyGroup(LinkRoomController linkRoomController, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onEventSimpleAlt(LinkRoomController linkRoomController) {
    }

    @Override
    public void onRawMessage(String jsonstring) {
    }

    @Override
    public void onInviteAlt(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    }

    @Override
    public void onCancelApply(LinkRoomController linkRoomController, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onReplyInviteAlt(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onGroupChange(LinkRoomController linkRoomController, GroupChangeMessage groupChangeMessage) {
    }

    /**
     * Channel creation and destruction make no change to the dialog.
     */
    @Override
    public void onChannelCreated(LinkRoomController linkRoomController, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onInviteSent(long acceptedId, LinkArchType archType) {
    }

    @Override
    public void onApplyResult(String applyId, LinkArchType archType, StreamInfo streamInfo) {
    }

    /**
     * A link-core error does not dismiss the dialog.
     */
    @Override
    public void onError(LinkRoomController linkRoomController, LinkCoreError linkCoreError) {
    }

    @Override
    public void onStreamUrlChanged(String stageUrl, String mainUrl) {
    }

    @Override
    public void onChannelDestroyed(LinkRoomController linkRoomController, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public void onIndexedEvent(int i, LinkRoomController linkRoomController) {
    }

    @Override
    public void onRoomStringPairUpdated(LinkRoomController linkRoomController, String s, String s2) {
    }

    /**
     * A fatal error is ignored as well, so the dialog can stay on screen after the link fails.
     */
    @Override
    public void onFatalError(LinkStateChangeContext context) {
    }

    /**
     * A cancelled invite, identified by the accepted id, is not acted on here.
     */
    @Override
    public void onInviteCanceled(long acceptedId, LinkArchType archType) {
    }

    /**
     * Custom user messages are ignored; kick-out is the single message that this listener turns
     * into UI.
     */
    @Override
    public void onUserCustomMessage(LinkRoomController linkRoomController, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }
}
