/*
 * Adapts the link-core listener interface for a BasePresenter3 and acts on only one callback: RTC
 * messages that pass a session filter are parsed and turned into media-state or layout updates on
 * the presenter. Audio-mute and video-mute messages become a list of per-user UserState entries
 * that carry only the link-mic id and the converted mute flag. Layout-change messages pass just
 * the layout id. Every other callback has an empty body, and getLinkState returns null, so those
 * events are accepted and dropped.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState;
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageParam;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class LinkCoreEventAdapter implements LinkEventListener {
    /**
     * Target of every update this adapter makes; it is also handed to getRtcMessageReader before
     * each parse.
     */
    public final BasePresenter3 linkPresenter;

    public LinkCoreEventAdapter(BasePresenter3 basePresenter) {
        this.linkPresenter = basePresenter;
    }

    /**
     * Avatar changes are ignored; nothing on the presenter is updated.
     */
    @Override
    public final void onAvatarUpdated(Avatar avatar, String str) {
    }

    @Override
    public final void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onCustomLink(LinkSession linkSession, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkAlt(LinkSession linkSession, int i, LinkRoleInfo2 linkRoleInfo2, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkLegacy(LinkSession linkSession, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final LinkResult getLinkState(LinkSession linkSession) {
        // Always null, so any caller asking this adapter for a link state gets no result.
        return null;
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onEventBase(LinkSession linkSession) {
    }

    @Override
    public final void onEventSimple(LinkSession linkSession) {
    }

    @Override
    public final void onEventSimpleAlt(LinkSession linkSession) {
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onIntPairEvent(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteAlt(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onLinkString(LinkSession linkSession, String str) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyAlt(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInviteAlt(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onStringEvent(LinkSession linkSession, String str) {
    }

    @Override
    public final void onStringPair(LinkSession linkSession, String str, String str2) {
    }

    @Override
    @OptionalCallback
    public final void onStringOnly(String str) {
    }

    @Override
    public final void onUserCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * User list changes do not reach the presenter from here; only RTC messages feed
     * onUserMediaStateListChanged.
     */
    @Override
    public final void onUserListUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Errors are swallowed: neither error callback logs or forwards the LinkCoreError.
     */
    @Override
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onErrorWithFlag(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onRtcMessageReceived(LinkSession linkSession, String str, String str2) {
        // Messages the filter rejects for this session and payload end here, before any parsing.
        if (!ShouldHandleFilter.shouldHandle(linkSession, str)) {
            Map<String, Object> map2 = AppConfig2.configMap;
            return;
        }
        BasePresenter3.getRtcMessageReader(this.linkPresenter).getClass();
        // A payload that does not parse gives null, and the method ends with no effect.
        LinkLayerRTCMessage parse = RtcMessageParser.parse(str2);
        if (parse != null) {
            BasePresenter3 basePresenter = this.linkPresenter;
            String method = parse.getMethod();
            // Dispatch on the RTC message method name.
            int hashCode = method.hashCode();
            // The hash code narrows the choice and equals confirms it, so another name with the
            // same hash is not taken for a known method; unknown method names do nothing.
            if (hashCode != -1609774425) {
                if (hashCode != 965604647) {
                    if (hashCode == 1540435074 && method.equals("linkMicSDKAudioMute")) {
                        // Audio and video mutes share the shouldSkip gate, while layout changes
                        // use a separate mode-flag test.
                        if (AnchorModeHolder.shouldSkip()) {
                            return;
                        }
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("received RTC Message [").append(parse.getMethod()).append(']'));
                        Map<String, Object> map3 = AppConfig2.configMap;
                        LinkLayerRTCMessageParam param = parse.getParam();
                        if (param != null) {
                            ArrayList<LinkLayerRTCMessageUser> users = param.getUsers();
                            if (users != null) {
                                // One UserState is built for each user in the message, in message
                                // order.
                                ArrayList arrayList = new ArrayList(CollectionUtils2.newSizedList(users, 10));
                                for (LinkLayerRTCMessageUser linkLayerRTCMessageUser : users) {
                                    // Only the link-mic id and, as the sixth argument, the audio
                                    // mute converted by toMediaState are filled; the other fields
                                    // are null or 0.
                                    arrayList.add(new UserState(null, linkLayerRTCMessageUser.getLinkMicId(), null, 0L, 0, basePresenter.toMediaState(linkLayerRTCMessageUser.getAudioMute()), 0, 0, 0, 0, 0L));
                                }
                                // The audio list is sent with 2 and 4; the video branch sends 1
                                // and 4, so the second argument is the only difference between the
                                // two calls.
                                basePresenter.onUserMediaStateListChanged(new AnchorEvent3(arrayList, 2, 4));
                                // A null param or null user list falls through to the end with no
                                // update.
                                return;
                            }
                        }
                    }
                } else if (method.equals("linkMicSDKLayoutChange")) {
                    // Skipped when bit 2 of the mode flags is set; for example, flags 3 gives 3 &
                    // 2 = 2 and returns, while flags 1 gives 0 and the layout is applied.
                    if ((AnchorModeHolder.getModeFlags() & 2) == 2) {
                        return;
                    }
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("received RTC Message [").append(parse.getMethod()).append(']'));
                    Map<String, Object> map4 = AppConfig2.configMap;
                    LinkLayerRTCMessageParam param2 = parse.getParam();
                    if (param2 != null) {
                        // Only the layout id is forwarded; user entries in the message are not
                        // read for this method.
                        basePresenter.onLayoutChanged(param2.getLayoutId());
                        return;
                    }
                }
            } else if (method.equals("linkMicSDKVideoMute")) {
                if (AnchorModeHolder.shouldSkip()) {
                    return;
                }
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("received RTC Message [").append(parse.getMethod()).append(']'));
                Map<String, Object> map5 = AppConfig2.configMap;
                LinkLayerRTCMessageParam param3 = parse.getParam();
                if (param3 != null) {
                    ArrayList<LinkLayerRTCMessageUser> users2 = param3.getUsers();
                    if (users2 != null) {
                        ArrayList arrayList2 = new ArrayList(CollectionUtils2.newSizedList(users2, 10));
                        for (LinkLayerRTCMessageUser linkLayerRTCMessageUser2 : users2) {
                            // Mirrors the audio branch, but puts the converted video mute in the
                            // seventh argument and leaves the sixth at 0.
                            arrayList2.add(new UserState(null, linkLayerRTCMessageUser2.getLinkMicId(), null, 0L, 0, 0, basePresenter.toMediaState(linkLayerRTCMessageUser2.getVideoMute()), 0, 0, 0, 0L));
                        }
                        // This is the last branch, so no return is needed after the update.
                        basePresenter.onUserMediaStateListChanged(new AnchorEvent3(arrayList2, 1, 4));
                    }
                }
            }
        }
    }

    /**
     * Audio, camera, mic and volume requests are accepted and ignored; no media state changes
     * through this adapter.
     */
    @Override
    public final void setAudioEnabled(String str, boolean z) {
    }

    @Override
    public final void setCameraEnabled(String str, boolean z) {
    }

    @Override
    public final void setMicMuted(String str, boolean z) {
    }

    @Override
    public final void setVolume(String str, float f, float f2) {
    }

    @Override
    public final void onLayoutSizeChanged(int i, int i2, int i3) {
    }

    /**
     * The completion runnable is not run, so a caller waiting on it gets no notice from this
     * adapter.
     */
    @Override
    public final void onPositionChanged(int i, CompletionRunnable completionRunnable) {
    }

    @Override
    public final void onInviteCanceled(long j, GuestInfo guestInfo) {
    }

    /**
     * The archListener is not called back for invite responses.
     */
    @Override
    public final void onInviteResponse(long j, GuestInfo guestInfo, ArchListener archListener) {
    }

    @Override
    public final void onInviteSent(long j, GuestInfo guestInfo) {
    }

    @Override
    public final void onLinkRequest(LinkSession linkSession, LiveConfig4 liveConfig4) {
    }

    /**
     * Surface views are neither bound nor released here.
     */
    @Override
    public final void bindSurfaceView(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void unbindSurfaceView(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onRawMessage(String str) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    /**
     * Session end, reset and clear do no cleanup; the presenter is the adapter's only field.
     */
    @Override
    public final void onSessionEnded() {
    }

    @Override
    @OptionalCallback
    public final void setLayoutFlags(String str, boolean z, boolean z2) {
    }

    @Override
    @OptionalCallback
    public final void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onFatalError(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onLinkStateReceived(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onStreamUrlChanged(String str, String str2) {
    }

    @Override
    public final void onTimestampUpdated(String str, long j) {
    }

    @Override
    @OptionalCallback
    public final void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onStateUpdated(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onApplyResult(String str, GuestInfo guestInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onListMessage(RustLinkerBiz rustLinkerBiz, ListChangeMessage listChangeMessage) {
    }

    @Override
    public final void onErrorNotified(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onCountChanged(int i, int i2) {
    }

    @Override
    public final void onIndexedEvent(int i, LinkSession linkSession) {
    }

    @Override
    public final void onLongEvent(long j, LinkSession linkSession) {
    }

    @Override
    public final void onSeatEvent(LinkSession linkSession, int i) {
    }

    /**
     * Apply, invite and group requests are ignored as well; none of them reaches the presenter.
     */
    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onEmptyEvent() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onCodeMessage(int i, String str) {
    }

    @Override
    @OptionalCallback
    public final void onExtraInfo(Map<String, String> map) {
    }

    /**
     * Parsed RTC messages delivered here are dropped; only the raw string path in
     * onRtcMessageReceived is handled.
     */
    @Override
    @OptionalCallback
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    /**
     * Like every other remaining callback, apply cancellations are ignored.
     */
    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }
}
