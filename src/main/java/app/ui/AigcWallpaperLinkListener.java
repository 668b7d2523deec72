/*
 * Closes the AigcWallpaperGuestCreateDialog when link events show the session is over for the
 * current user. The class implements every LinkEventListener callback, but only
 * onLinkMicStateChanged and onKickOut do work; the rest are empty and getSessionInfo returns null.
 * Both working callbacks act on the one dialog passed to the constructor. Each stops the
 * total-time countdown on the dialog's view model when that model is present, and dismisses the
 * dialog through LinkUtils. The class keeps no state beyond the dialog reference, and no call
 * order is required.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel;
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

public final class AigcWallpaperLinkListener implements LinkEventListener {
    /**
     * The dialog that both working callbacks act on. Its viewModel field is read again on every
     * event rather than cached here, so a model set after construction is still seen.
     */
    public final AigcWallpaperGuestCreateDialog dialog;

    /**
     * Stores the dialog without a null check; a null dialog makes both working callbacks throw
     * when they read its viewModel.
     */
    public AigcWallpaperLinkListener(AigcWallpaperGuestCreateDialog aigcWallpaperGuestCreateDialog) {
        this.dialog = aigcWallpaperGuestCreateDialog;
    }

    @Override
    public final void onLinkMicStateChanged(int i, LinkSession linkSession) {
        // Logs every state value, including values that lead to no action. The message is built
        // with a builder from StringBuilderPool, which releaseToString turns back into text.
        Logger.info("AigcWallpaperGuestCreateDialog",
                StringBuilderPool.releaseToString(StringBuilderPool.acquire().append("onLinkMicStateChanged: ").append(i)));
        // Values 0 and 1 both lead to teardown, and every other value only logs. For example, i =
        // 1 stops the countdown and dismisses the dialog, while i = 2 leaves both alone. The
        // LinkSession argument is not used.
        if (i == 0 || i == 1) {
            AigcWallpaperGuestViewModel aigcWallpaperGuestViewModel = this.dialog.viewModel;
            // The dialog's viewModel may be null; in that case only the countdown stop is skipped,
            // and the dismiss below still runs.
            if (aigcWallpaperGuestViewModel != null) {
                aigcWallpaperGuestViewModel.stopTotalTimeCountDown();
            }
            // Runs even when there was no view model, so the dialog closes whatever the countdown
            // state.
            LinkUtils.dismissIfShowing(this.dialog);
        }
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
        // getUserId yields a boxed Long that may be null. kickOutMessage and its owner are
        // dereferenced without checks, so a null message or owner throws here.
        Long userId = kickOutMessage.getOwner().getUserId();
        long currentUserId = LinkUtils.getCurrentUserId();
        // Only react when the current user is the one kicked out.
        if (userId != null && userId.longValue() == currentUserId) {
            // Dismisses first and stops the countdown second, the reverse of
            // onLinkMicStateChanged. A kick-out with owner id 42 while the current user is 42 runs
            // both steps; an id of 7 or a null id does nothing.
            LinkUtils.dismissIfShowing(this.dialog);
            // Same null guard as above: a missing view model skips only the countdown stop.
            AigcWallpaperGuestViewModel aigcWallpaperGuestViewModel = this.dialog.viewModel;
            if (aigcWallpaperGuestViewModel != null) {
                aigcWallpaperGuestViewModel.stopTotalTimeCountDown();
            }
        }
    }

    /**
     * The empty callbacks from here on accept their event and do nothing. None of these events
     * closes the dialog or touches its countdown, so new behaviour for an event belongs in that
     * event's own method body.
     */
    @Override
    public final void onApplyResult(String str, GuestInfo guestInfo, GuestStateInfo guestStateInfo) {
    }

    /**
     * Connection state changes arrive here as a LinkState and are ignored; teardown keys off the
     * integer in onLinkMicStateChanged instead.
     */
    @Override
    public final void onLinkStateChanged(LinkState linkState) {
    }

    @Override
    public final void onInviteSent(long j, GuestInfo guestInfo) {
    }

    @Override
    public final void onInviteCanceled(long j, GuestInfo guestInfo) {
    }

    @Override
    public final void bindSurfaceView(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void setCameraEnabled(String str, boolean z) {
    }

    @Override
    @OptionalCallback
    public final void onExtraInfo(Map<String, String> map) {
    }

    @Override
    public final void unbindSurfaceView(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onInviteResponse(long j, GuestInfo guestInfo, GuestPermission guestPermission) {
    }

    @Override
    public final void onLayoutSizeChanged(int i, int i2, int i3) {
    }

    @Override
    @OptionalCallback
    public final void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onStreamUrlChanged(String str, String str2) {
    }

    @Override
    public final void onErrorNotified(LinkState linkState) {
    }

    @Override
    public final void setMicMuted(String str, boolean z) {
    }

    @Override
    public final void onStateUpdated(LinkInfo3 linkInfo3) {
    }

    @Override
    public final void setAudioEnabled(String str, boolean z) {
    }

    @Override
    public final void onTimestampUpdated(String str, long j) {
    }

    /**
     * A fatal link error is ignored too. Only a mic state of 0 or 1, or a kick-out of the current
     * user, ends the dialog.
     */
    @Override
    public final void onFatalError(LinkState linkState) {
    }

    @Override
    public final void onStarted() {
    }

    /**
     * Start and reset are no-ops here; this listener never starts the countdown, it only stops it.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onPositionChanged(int i, LinkErrorInfo linkErrorInfo) {
    }

    @Override
    public final void setVolume(String str, float f, float f2) {
    }

    @Override
    @OptionalCallback
    public final void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * The RTC start result is not checked, so a failed start leaves the dialog open.
     */
    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onCodeMessage(int i, String str) {
    }

    /**
     * Ending the session does not by itself dismiss the dialog here.
     */
    @Override
    public final void onSessionEnded() {
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String str) {
    }

    @Override
    @OptionalCallback
    public final void onRawMessage(String str) {
    }

    @Override
    public final void onListMessage(LinkListState linkListState, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onStartJoinRtcChannel() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onCountChanged(int i, int i2) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * Link core errors are not acted on, whether they arrive here or with the flag in
     * onErrorWithFlag.
     */
    @Override
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onStringEvent(LinkSession linkSession, String str) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    /**
     * A leave message is ignored; of the departure-style events, only onKickOut reacts.
     */
    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onCustomLink(LinkSession linkSession, int i, CustomLinkType customLinkType, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCustomLinkAlt(LinkSession linkSession, int i, CustomLinkTypeInfo customLinkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onEventSimple(LinkSession linkSession) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public final void onCustomLinkLegacy(LinkSession linkSession, int i, CustomLinkType customLinkType, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onSeatEvent(LinkSession linkSession, int i) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onUserListUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onUserCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Destroying the channel does not close the dialog either, and the two Integer arguments go
     * unused.
     */
    @Override
    public final void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    @OptionalCallback
    public final void setLayoutFlags(String str, boolean z, boolean z2) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onStringPair(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onReplyInviteAlt(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onEventSimpleAlt(LinkSession linkSession) {
    }

    @Override
    public final void onEventBase(LinkSession linkSession) {
    }

    @Override
    public final void onErrorWithFlag(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onIntPairEvent(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onInviteAlt(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    /**
     * Returns null for every session, so a caller asking this listener for session details gets
     * nothing and must handle null.
     */
    @Override
    public final LinkSessionInfo getSessionInfo(LinkSession linkSession) {
        return null;
    }

    @Override
    @OptionalCallback
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onStringEventAlt(LinkSession linkSession, String str) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onLongEvent(long j, LinkSession linkSession) {
    }

    @Override
    public final void onStringPairAlt(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onLinkRequest(LinkSession linkSession, LinkRequest linkRequest) {
    }

    @Override
    public final void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public final void onPermitApplyAlt(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onStringOnly(String str) {
    }

    /**
     * Mic position updates are ignored, like the volume and RTC messages above.
     */
    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }
}
