/*
 * Switches the LetsDance view model into single view mode when an RTC channel join begins during
 * an active game. Of its LinkEventListener callbacks, only onStartJoinRtcChannel does work; the
 * others are empty and getSessionInfo returns null. That method reads the phase pair from the view
 * model's gamePhaseLiveData and a viewMode value from LiveInteractSettings. It calls
 * setSingleViewMode(true) only when both pass their checks. The class keeps no state of its own
 * beyond the view model reference.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;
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

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

public final class LetsDanceLinkListener implements LinkEventListener {
    /**
     * The view model whose phase LiveData is read and whose single view mode is set; it is
     * assigned once, in the constructor.
     */
    public final LetsDanceBaseViewModel viewModel;

    @Override
    public final void onStartJoinRtcChannel() {
        // Logged on every call before any check, so the log shows the join even when no mode
        // change follows.
        Logger.info("LetsDanceBaseViewModel", "onStartJoinRtcChannel");
        // getValue returns null while the LiveData holds no value. The branch below maps that case
        // to a null second element, so the phase check fails without throwing.
        Pair<GamePhase, GamePhase> value = this.viewModel.gamePhaseLiveData.getValue();
        Object second;
        if (value != null) {
            // Only the second element of the pair decides the outcome; the first element is never
            // read.
            second = value.getSecond();
        } else {
            second = null;
        }
        // Switch to single view mode while a game is preparing or running, if configured.
        if (second == GamePhase.PREPARING || second == GamePhase.PLAYING) {
            // viewMode is an Integer read on each call and may be null, which skips the switch.
            // The phase test above compares enum constants by identity, so only PREPARING or
            // PLAYING reach this line.
            Integer num = LiveInteractSettings.getInstance().viewMode;
            // Only the value 2 enables the switch. For example, a pair whose second element is
            // PLAYING with viewMode 2 sets single view mode, while the same pair with viewMode 1
            // or null does nothing. The null test runs first so intValue never unboxes null.
            if (num != null && 2 == num.intValue()) {
                Logger.info("LetsDanceBaseViewModel", "onStartJoinRtcChannel setSingleViewMode true");
                // Only ever passes true; this listener never turns single view mode off.
                this.viewModel.setSingleViewMode(true);
            }
        }
    }

    /**
     * Stores the view model without a null check; a null one makes onStartJoinRtcChannel throw
     * when it reads the phase LiveData.
     */
    public LetsDanceLinkListener(LetsDanceBaseViewModel letsDanceBaseViewModel) {
        this.viewModel = letsDanceBaseViewModel;
    }

    /**
     * The empty callbacks accept their events and do nothing; no phase or view mode change comes
     * from them.
     */
    @Override
    public final void onApplyResult(String str, GuestInfo guestInfo, GuestStateInfo guestStateInfo) {
    }

    /**
     * Link state changes do not affect view mode here; only the start of the RTC channel join
     * does.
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
     * Even a fatal error leaves view mode untouched.
     */
    @Override
    public final void onFatalError(LinkState linkState) {
    }

    @Override
    public final void onStarted() {
    }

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
     * The RTC start result is ignored, so a failed join still leaves single view mode set if it
     * was set when the join started.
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
     * Ending the session does not reset single view mode in this listener.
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

    /**
     * Closing the link does not clear single view mode here.
     */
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
     * Link core errors do not revert view mode.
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

    /**
     * Unlike AigcWallpaperLinkListener, which tears down its dialog on mic states 0 and 1, this
     * listener ignores mic state changes.
     */
    @Override
    public final void onLinkMicStateChanged(int i, LinkSession linkSession) {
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
     * Destroying the channel leaves view mode alone, and both Integer arguments go unused.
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

    /**
     * A direct-join message does nothing here by itself.
     */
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

    /**
     * Kick-outs are ignored too, so single view mode is left as it is.
     */
    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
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
     * Returns null for every session; callers must handle that.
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

    /**
     * Volume updates are dropped; this listener reacts to no audio data.
     */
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
     * Mic position updates are ignored as well.
     */
    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }
}
