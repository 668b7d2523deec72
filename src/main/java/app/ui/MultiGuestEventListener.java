/*
 * Listens to link-session events for a multi-guest session and acts on almost none of them: nearly
 * every callback has an empty body, and getLinkState returns null. The one live path is a custom
 * link list change. onCustomLinkAlt logs the change flag and, only while LinkDebugFeatureFlag is
 * enabled, hands off to onCustomLinkLegacy. That method reconciles the session's
 * NetworkStateTipsHelperManager map so it holds one tips helper per non-empty link mic id. The
 * LinkStatusComponent supplies both the log tag and the lazily obtained helper manager.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.tool.NetworkStateTipsHelperManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

public final class MultiGuestEventListener implements LinkEventListener {

    /**
     * Read only by onCustomLinkAlt, for logTag, and by onCustomLinkLegacy, for
     * networkStateTipsLazy.
     */
    private final LinkStatusComponent session;

    public MultiGuestEventListener(LinkStatusComponent session) {
        this.session = session;
    }

    /**
     * Layout flags and their visibility are not recorded.
     */
    @Override
    @NonSP
    public void setLayoutFlags(String layoutFlags, boolean visible, boolean enabled) {
    }

    /**
     * Custom messages from single users are dropped; only the custom link list path below does any
     * work.
     */
    @Override
    public void onUserCustomMessage(LinkSession action2, LinkUser user, CustomLinkMessage custom) {
    }

    /**
     * The seat, string, long and int-pair events in this group ignore both the session and the
     * payload.
     */
    @Override
    public void onSeatEvent(LinkSession message, int action) {
    }

    @Override
    public void onStringEvent(LinkSession noChaseBack, String reason) {
    }

    @Override
    public void onLongEvent(long action, LinkSession chatId) {
    }

    @Override
    public void onIntPairEvent(LinkSession cancelInviteGroupMessage, int error, int status) {
    }

    @Override
    @NonSP
    public void onStringOnly(String code) {
    }

    @Override
    public void onStringPairEvent(LinkSession message, String reason, String reasonCode) {
    }

    /**
     * No surface is attached, and unbindSurfaceView is also empty, so this listener never holds
     * the SurfaceView.
     */
    @Override
    public void bindSurfaceView(String name, SurfaceView userId) {
    }

    /**
     * Mic position content is not stored or forwarded.
     */
    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> rich) {
    }

    /**
     * Every change flag is logged under the session's log tag. The call reaches onCustomLinkLegacy
     * only while LinkDebugFeatureFlag.isEnabled() is true; with the flag off, this callback never
     * updates the tips helpers.
     */
    @Override
    public void onCustomLinkAlt(LinkSession state, int changeFlag, CustomLinkTypeInfo linkInfo, String customType, CustomLinkMessage linkMessage) {
        Logger.info(this.session.logTag, StringBuilderPool.release(StringBuilderPool.acquire().append("onInnerUserListChange changeFlag=").append(changeFlag)));
        // getClass() only makes a null INSTANCE fail here; the flag itself is read through a
        // static call.
        LinkDebugFeatureFlag.INSTANCE.getClass();
        if (LinkDebugFeatureFlag.isEnabled()) {
            // linkInfo is passed where the legacy method takes its CustomLinkType, and customType
            // becomes its index argument.
            this.onCustomLinkLegacy(state, changeFlag, linkInfo, customType, linkMessage);
        }
    }

    @Override
    public void onP2PGroupChange(LinkSession heartbeatState, P2PGroupChangeMessage message) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinRoomDirectMessage) {
    }

    /**
     * Unlike onCustomLinkAlt, this method is empty, so a CustomLinkType event arriving here leaves
     * the tips helpers alone.
     */
    @Override
    public void onCustomLink(LinkSession reason, int linkmicId, CustomLinkType reasonCode, String state, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Returns null, so callers asking this listener for a link state get no result.
     */
    @Override
    public LinkResult getLinkState(LinkSession message) {
        return null;
    }

    @Override
    public void onCodeMessage(int step, String params) {
    }

    /**
     * The kick-out, invite, reply and channel-destroy messages here are ignored, and no session
     * state changes.
     */
    @Override
    public void onKickOut(LinkSession info, KickOutMessage applyGroupMessage) {
    }

    @Override
    public void onInvite(LinkSession linkUser, InviteMessage liveCoreResponse) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession tip, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onChannelDestroyed(LinkSession errorContent, DestroyChannelMessage inviteGroupMessage, Integer code, Integer subCode) {
    }

    @Override
    public void onStringPair(LinkSession reason, String state, String linkInteractId) {
    }

    /**
     * Errors reported here are neither logged nor rethrown.
     */
    @Override
    public void onErrorWithFlag(LinkSession key, boolean linkAttach, LinkCoreError v) {
    }

    @Override
    public void onLeaveGroup(LinkSession rtcLeaveModel, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onAvatarUpdated(Avatar sb, String avatarThumb) {
    }

    /**
     * Audio and camera toggles are not applied or stored.
     */
    @Override
    public void setAudioEnabled(String linkType, boolean cohostInfo) {
    }

    @Override
    public void setCameraEnabled(String callbackParam, boolean onConnect) {
    }

    @Override
    public void onApplyString(LinkSession outparam, String str) {
    }

    @Override
    public void unbindSurfaceView(String userProfitMixOffers, SurfaceView userId) {
    }

    @Override
    public void onEmptyEvent() {
    }

    @Override
    public void onErrorNotified(LinkState linkState) {
    }

    /**
     * Apply and invite results carrying GuestInfo are ignored, as are the sent and cancelled
     * notices that follow.
     */
    @Override
    public void onApplyResult(String noteWrap, GuestInfo info, GuestStateInfo inviteInfo) {
    }

    /**
     * User list updates leave helperMap unchanged; tips helpers follow only the custom link user
     * list.
     */
    @Override
    public void onUserListUpdated(List<LinkUser> userList) {
    }

    @Override
    public void onInviteResponse(long audioRet, GuestInfo code, GuestPermission message) {
    }

    @Override
    public void onInviteSent(long audioRet, GuestInfo code) {
    }

    @Override
    public void onInviteCanceled(long audioRet, GuestInfo code) {
    }

    @Override
    public void setMicMuted(String name, boolean targetId) {
    }

    /**
     * The apply, group, permit, reply and invite-group messages from here through onInviteGroup
     * have no handling.
     */
    @Override
    public void onApply(LinkSession call, ApplyMessage reason) {
    }

    @Override
    public void onApplyGroup(LinkSession message, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onPermitApplyAlt(LinkSession path, PermitApplyMessage centralParamsMicV) {
    }

    @Override
    public void onReplyInviteAlt(LinkSession applyMessage, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onCancelApplyGroup(LinkSession info, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onLink(LinkSession linkInfo, LinkInfo userInfo) {
    }

    @Override
    public void onGroupChange(LinkSession owner, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession liveUid, JoinRoomDirectMessage owner) {
    }

    @Override
    public void onReplyInvite(LinkSession page, ReplyInviteMessage api) {
    }

    @Override
    public void onInviteGroup(LinkSession api, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onRawMessage(String str) {
    }

    /**
     * An RTC start result, whether success or failure, triggers nothing.
     */
    @Override
    public void onRtcStartResult(LinkSession mTimeout, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onEventBase(LinkSession linkMessage) {
    }

    @Override
    public void onCancelApply(LinkSession owner, CancelApplyMessage liveCoreResponse) {
    }

    @Override
    public void onEventSimple(LinkSession callback) {
    }

    @Override
    public void onPermitApply(LinkSession callback, PermitApplyMessage message) {
    }

    @Override
    public void onEventSimpleAlt(LinkSession response) {
    }

    /**
     * Volume values are discarded; onVolumeUpdate below drops whole volume lists as well.
     */
    @Override
    public void setVolume(String linkMicId, float isFrontCamera, float blinkDuration) {
    }

    @Override
    public void onCancelInviteGroup(LinkSession message, CancelInviteGroupMessage tip) {
    }

    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> noChaseBack) {
    }

    @Override
    public void onCancelInvite(LinkSession message, CancelInviteMessage reason) {
    }

    @Override
    public void onDirectJoin(LinkSession message, DirectJoinMessage tip) {
    }

    @Override
    public void onLeave(LinkSession linkmicId, LeaveMessage leaves) {
    }

    /**
     * Old-to-new list changes are ignored; only onCustomLinkLegacy creates or releases tips
     * helpers.
     */
    @Override
    @NonSP
    public void onListChanged(List<LinkUser> oldLinkerDeviceReport,
            List<LinkUser> newLinkerDeviceReport) {
    }

    @Override
    public void onFatalError(LinkState linkState) {
    }

    @Override
    @NonSP
    public void onExtraInfo(Map<String, String> liveAudienceSceneTracer) {
    }

    /**
     * State, start, reset and list messages are not tracked, so this listener keeps no copy of the
     * link state.
     */
    @Override
    public void onStateUpdated(LinkInfo3 linkInfo3) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onListMessage(LinkListState linkListState, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onReset() {
    }

    @Override
    @NonSP
    public void onUsersUpdated(List<LinkUser> oldUsers, List<LinkUser> newUsers) {
    }

    @Override
    public void onPositionChanged(int gestureChoice, LinkErrorInfo gestureDestination) {
    }

    @Override
    public void onChannelCreated(LinkSession oldBroadcastEndMessage,
            CreateChannelMessage seiMsg) {
    }

    /**
     * helperMap is left as it is when the session ends; helpers are released only inside
     * onCustomLinkLegacy.
     */
    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onLayoutSizeChanged(int sourceLinkMicId, int effectString, int linkType) {
    }

    @Override
    public void onStreamUrlChanged(String parseFeedStrategy, String msgKey) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onInviteAlt(LinkSession linkModelId, InviteMessage applyGroupMessage) {
    }

    @Override
    public void onIndexedEvent(int channel, LinkSession state) {
    }

    /**
     * Timestamps and stream URL changes are not recorded.
     */
    @Override
    public void onTimestampUpdated(String id, long streamSdkVersionCode) {
    }

    /**
     * onClear does not empty helperMap; the legacy path clears the map only for an empty user
     * list.
     */
    @Override
    public void onClear() {
    }

    @Override
    public void onCountChanged(int newCount, int oldCount) {
    }

    @Override
    public void onPermitApplyGroup(LinkSession curWindowInfo, PermitApplyGroupMessage liveBroadcastInfo) {
    }

    /**
     * Link state updates, and onError below, have empty bodies, like onErrorWithFlag and
     * onFatalError.
     */
    @Override
    public void onLinkStateUpdated(LinkState linkState) {
    }

    @Override
    public void onError(LinkSession eRate,
            LinkCoreError networkFailSyncReceive) {
    }

    /**
     * RTC layer messages are dropped.
     */
    @Override
    @NonSP
    public void onLayerRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    /**
     * When bit 4 of changeFlag is set, reconciles the tips helpers with msg's user list. Stale ids
     * are released and removed, new ids get a fresh NetworkStateTipsHelper, and ids already
     * present keep their existing helper and its state. The state, index and customLinkMessage
     * arguments are not read.
     */
    @Override
    public void onCustomLinkLegacy(LinkSession state, int changeFlag,
            CustomLinkType msg, String index, CustomLinkMessage customLinkMessage) {
        // Only bit 4 matters. For example, changeFlag 6 (binary 110) proceeds, while 3 (binary
        // 011) returns without doing anything.
        if ((changeFlag & 4) == 4) {
            // Keep one tips helper per linked user that has a link mic id.
            List<String> arrayList = new ArrayList();
            for (LinkUser linkUser : msg.getLinkUsers()) {
                String linkMicId = linkUser.getLinkMicId();
                if (linkMicId != null && linkMicId.length() != 0) {
                    arrayList.add(linkMicId);
                }
            }
            // value.getClass() throws NullPointerException if the lazy value is null, before
            // value.tag is used in the log.
            NetworkStateTipsHelperManager value = (NetworkStateTipsHelperManager) this.session.networkStateTipsLazy.getValue();
            value.getClass();
            // The logged size counts the collected ids, repeats included.
            Logger.info("NetworkStateTips", StringBuilderPool.release(StringBuilderPool.acquire().append(value.tag)
                    .append("_updateState resetByList size = ").append(arrayList.size())));
            // An empty list releases every existing helper with the reason removeTipsHelper,
            // empties the map and returns, skipping the add step.
            if (arrayList.isEmpty()) {
                for (Pair<String, NetworkStateTipsHelper> pair : CallbackListProvider.toPairList(value.helperMap)) {
                    // Entries mapped to null are not released, but the clear below still drops
                    // them.
                    if (pair.getSecond() != null) {
                        pair.getSecond().release("removeTipsHelper");
                    }
                }
                value.helperMap.clear();
                return;
            }
            // Worked case: a map of {a, b} and a list of [b, c]. This loop releases and removes a
            // and leaves b untouched; the next loop adds c, ending with {b, c}.
            for (Pair<String, NetworkStateTipsHelper> pair : CallbackListProvider.toPairList(value.helperMap)) {
                if (!arrayList.contains(pair.getFirst())) {
                    String staleLinkMicId = pair.getFirst();
                    // The helper is looked up again by key rather than taken from the pair and is
                    // released if present; the key is removed either way.
                    NetworkStateTipsHelper helper = value.helperMap.get(staleLinkMicId);
                    if (helper != null) {
                        helper.release("removeTipsHelper");
                    }
                    value.helperMap.remove(staleLinkMicId);
                }
            }
            for (String linkMicId2 : arrayList) {
                // containsKey keeps an existing helper, along with its lastShownTime, and stops a
                // repeated id from replacing the helper just added for it.
                if (!value.helperMap.containsKey(linkMicId2)) {
                    value.helperMap.put(linkMicId2, new NetworkStateTipsHelper());
                }
            }
        }
    }
}
