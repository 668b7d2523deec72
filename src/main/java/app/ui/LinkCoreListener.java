/*
 * Receives link-session callbacks for a multi-guest room, and only one of them carries behaviour.
 * When a user leaves, their id is removed from the joined-id set in LinkInRoomDataHolder, and
 * every matching presenter is dropped from the GuestPresenterStore given at construction. The
 * other callbacks have empty bodies, and getLinkState returns null, so those events change no
 * state here. The store is the only state this object holds; the set that onLeave edits is reached
 * through LinkInRoomDataHolder.getInstance(), outside this object.
 */
package app.ui;

import android.text.TextUtils;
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

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webcast.data.multi_guest_social_data.Avatar;

public final class LinkCoreListener implements LinkCoreListener3 {
    /**
     * The store whose presenter collection onLeave prunes; it is set once in the constructor and
     * never replaced.
     */
    public final GuestPresenterStore linkContext;

    /**
     * The store is kept as given; a null store would only fail once onLeave runs.
     */
    public LinkCoreListener(GuestPresenterStore ctx) {
        linkContext = ctx;
    }

    /**
     * This override, like every other one in the class apart from onLeave and getLinkState, has an
     * empty body, so the event reaches this listener and changes nothing.
     */
    @Override
    public void onApplyResult(String linkMicId, LinkArchType targetArch, StreamInfo roomInfo) {
    }

    @Override
    public void onErrorState(LinkStateChangeContext ctx) {
    }

    @Override
    public void onInviteSent(long inviteId, LinkArchType targetArch) {
    }

    @Override
    public void onInviteCanceled(long inviteId, LinkArchType targetArch) {
    }

    @Override
    public void bindSurfaceView(String linkMicId, SurfaceView view) {
    }

    @Override
    public void setMicMuted(String streamId, boolean muted) {
    }

    @Override
    @StrategyMarker
    public void onExtraInfo(Map<String, String> map) {
    }

    @Override
    public void unbindSurfaceView(String linkMicId, SurfaceView view) {
    }

    @Override
    public void onInviteResponse(long inviteId, LinkArchType inviteArch, ArchListener listener) {
    }

    @Override
    public void onLayoutSizeChanged(int width, int height, int screenHeight) {
    }

    @Override
    @StrategyMarker
    public void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public void onStreamUrlChanged(String url, String streamId) {
    }

    @Override
    public void onErrorNotified(LinkStateChangeContext ctx) {
    }

    @Override
    public void setCameraEnabled(String streamId, boolean enabled) {
    }

    @Override
    public void onStateUpdated(LinkRtcStateChangeContext info) {
    }

    @Override
    public void setAudioEnabled(String streamId, boolean enabled) {
    }

    @Override
    public void onTimestampUpdated(String url, long timestamp) {
    }

    @Override
    public void onFatalError(LinkStateChangeContext ctx) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onPositionChanged(int position, CompletionRunnable runnable) {
    }

    @Override
    public void setVolume(String url, float left, float right) {
    }

    @Override
    @StrategyMarker
    public void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public void onRtcStartResult(LinkRoomController linkRoomController, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public void onCodeMessage(int code, String message) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String key) {
    }

    @Override
    @StrategyMarker
    public void onRawMessage(String msg) {
    }

    @Override
    public void onListMessage(RustLinkerBiz rustLinkerBiz, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onCountChanged(int max, int current) {
    }

    @Override
    public void onPermitApplyGroup(LinkRoomController session, PermitApplyGroupMessage msg) {
    }

    @Override
    public void onReplyInvite(LinkRoomController session, ReplyInviteMessage msg) {
    }

    @Override
    public void onError(LinkRoomController session, LinkCoreError msg) {
    }

    @Override
    public void onStringEvent(LinkRoomController session, String msg) {
    }

    @Override
    public void onPermitApply(LinkRoomController session, PermitApplyMessage msg) {
    }

    /**
     * Works in two steps on the same left user: first the user id is removed from the joined set,
     * then the presenter list is swept. Every matching presenter is removed, not only the first,
     * so duplicate entries for one user are all dropped.
     */
    @Override
    public void onLeave(LinkRoomController session, LeaveMessage msg) {
        // The message must carry a left user; a null one would fail on the next line.
        LinkUser leftUser = msg.getLeftUser();
        Long userId = leftUser.getUserId();
        // A missing user id becomes 0, which the match below treats as no id at all.
        long leftUserId = userId != null ? userId.longValue() : 0L;
        Set<Long> set = LinkInRoomDataHolder.getInstance().joinedRoomIds;
        // Removing an id that is not in the set leaves the set unchanged, so a repeated leave for
        // the same user has no further effect here.
        Long removedUserId = leftUser.getUserId();
        set.remove(removedUserId);
        // Drop every presenter that belongs to the user who left, matched by user id or link mic id
        Iterator<GuestPresenter2> iterator = this.linkContext.getPresenters().iterator();
        while (iterator.hasNext()) {
            GuestPresenter2 guestPresenter = iterator.next();
            // && binds tighter than ||, so this reads as (positive id and equal ids) or equal link
            // mic ids. The > 0 guard keeps a missing id from matching presenters whose own id is
            // 0. TextUtils.equals counts two nulls as equal, so the link mic id is only compared
            // when the left user has one.
            if (leftUserId > 0 && guestPresenter.getUserId() == leftUserId
                    || leftUser.getLinkMicId() != null
                    && TextUtils.equals(guestPresenter.getLinkMicId(), leftUser.getLinkMicId())) {
                // Example: a left user with id 42 and link mic id "m1" drops presenters with user
                // id 42 and any with link mic id "m1". A left user with a null id and "m1" gives
                // leftUserId 0, so only the "m1" presenters are dropped.
                iterator.remove();
            }
        }
    }

    @Override
    public void onCustomLink(LinkRoomController session, int customLinkType, LinkRoleInfo customInfo, String targetUid, CustomLinkMessage msg) {
    }

    @Override
    public void onInviteGroup(LinkRoomController session, InviteGroupMessage msg) {
    }

    @Override
    public void onCustomLinkAlt(LinkRoomController session, int customLinkType2, LinkRoleInfo2 customInfo2, String targetUid, CustomLinkMessage msg) {
    }

    @Override
    public void onReplyInviteGroup(LinkRoomController session, ReplyInviteGroupMessage msg) {
    }

    @Override
    public void onJoinRoomDirect(LinkRoomController session, JoinRoomDirectMessage msg) {
    }

    @Override
    public void onEventBase(LinkRoomController session) {
    }

    @Override
    public void onP2PGroupChange(LinkRoomController session, P2PGroupChangeMessage msg) {
    }

    @Override
    public void onCustomLinkLegacy(LinkRoomController session, int customLinkType3, LinkRoleInfo customInfo3, String targetUid, CustomLinkMessage msg) {
    }

    @Override
    public void onGroupChange(LinkRoomController session, GroupChangeMessage msg) {
    }

    @Override
    public void onInvite(LinkRoomController session, InviteMessage msg) {
    }

    @Override
    public void onIndexedEvent(int msg, LinkRoomController session) {
    }

    @Override
    public void onSeatEvent(LinkRoomController session, int msg) {
    }

    @Override
    public void onEmptyEvent() {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> list) {
    }

    @Override
    public void onUserCustomMessage(LinkRoomController session, LinkUser user, CustomLinkMessage msg) {
    }

    @Override
    public void onChannelDestroyed(LinkRoomController session, DestroyChannelMessage msg, Integer exitType, Integer channel) {
    }

    @Override
    @StrategyMarker
    public void setLayoutFlags(String streamId, boolean muted, boolean paused) {
    }

    @Override
    public void onCancelInvite(LinkRoomController session, CancelInviteMessage msg) {
    }

    @Override
    public void onDirectJoin(LinkRoomController session, DirectJoinMessage msg) {
    }

    @Override
    public void onStringPair(LinkRoomController session, String msg, String streamInfo) {
    }

    @Override
    public void onReplyInviteAlt(LinkRoomController session, ReplyInviteMessage msg) {
    }

    @Override
    public void onCancelApplyGroup(LinkRoomController session, CancelApplyGroupMessage msg) {
    }

    @Override
    public void onEventSimple(LinkRoomController session) {
    }

    @Override
    public void onEventSimpleAlt(LinkRoomController session) {
    }

    @Override
    public void onErrorWithFlag(LinkRoomController session, boolean isFatal, LinkCoreError msg) {
    }

    @Override
    public void onIntPairEvent(LinkRoomController session, int msg, int code) {
    }

    @Override
    public void onChannelCreated(LinkRoomController session, CreateChannelMessage msg) {
    }

    @Override
    public void onCancelApply(LinkRoomController session, CancelApplyMessage msg) {
    }

    @Override
    public void onKickOut(LinkRoomController session, KickOutMessage msg) {
    }

    @Override
    public void onCancelInviteGroup(LinkRoomController session, CancelInviteGroupMessage msg) {
    }

    @Override
    public void onInviteAlt(LinkRoomController session, InviteMessage msg) {
    }

    @Override
    public void onApplyGroup(LinkRoomController session, ApplyGroupMessage msg) {
    }

    /**
     * Returns null for every session, so this class never hands out a GroupEventListener.
     */
    @Override
    public GroupEventListener getLinkState(LinkRoomController session) {
        return null;
    }

    @Override
    @StrategyMarker
    public void onLinkLayerRtc(LinkLayerRTCMessage msg) {
    }

    @Override
    public void onApply(LinkRoomController session, ApplyMessage msg) {
    }

    @Override
    public void onApplyString(LinkRoomController session, String msg) {
    }

    @Override
    public void onLeaveGroup(LinkRoomController session, LeaveGroupMessage msg) {
    }

    @Override
    public void onLinkIdEvent(long linkId, LinkRoomController session) {
    }

    @Override
    public void onStringPairAlt(LinkRoomController session, String msg, String streamInfo) {
    }

    @Override
    public void onLinkRequest(LinkRoomController session, LiveConfig4 msg) {
    }

    @Override
    public void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public void onPermitApplyAlt(LinkRoomController session, PermitApplyMessage msg) {
    }

    @Override
    public void onStringOnly(String msg) {
    }

    @Override
    public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }
}
