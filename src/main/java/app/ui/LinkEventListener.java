/*
 * Callback contract through which link-mic events reach the UI side. The small task classes in
 * this package deliver each event by calling one of these methods, and many pass a RustLinkerBiz
 * taken from a handler's context or a session as the linker argument. All methods return nothing
 * except isLinkEnabled and getPendingUsers, so nearly every call carries data one way, from link
 * code into the listener.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import alrelin.linkmic.common.CohostUserInfo;
import alrelin.linkmic.common.GuestUserInfo;
import alrelin.linkmic.common.PosIdentity;

import webcast.data.multi_guest_social_data.Avatar;
import webcast.im.P2PGroupChangeContent;

public interface LinkEventListener {

    /**
     * SessionNotifyTask calls this only when the session's rtcClient is non-null.
     */
    void onLinkReady();

    void onAvatarUpdated(Avatar avatar, String id);

    void onChannelCreated(RustLinkerBiz linker, CreateChannelMessage message);

    /**
     * code and extraCode are boxed Integers, so an implementation has to allow for null.
     */
    void onChannelDestroyed(RustLinkerBiz linker, DestroyChannelMessage message, Integer code, Integer extraCode);

    void onRequestFailed(RustLinkerBiz linker, LinkStateChangeContext ctx);

    void onUserDisconnected(long userId);

    void onLinkFailure(RustLinkerBiz linker, LinkStateChangeContext ctx);

    void onLinkInfoChanged(RustLinkerBiz linker, LinkInfo3 first);
    void onLinkInfoRefreshed();
    void onUserUpdated(long userId, String anchorId, LinkUser linkUser);
    /**
     * FlagUpdateTask calls this with value OR forced as the muted flag.
     */
    void onPlayerMuteChanged(String anchorId, boolean muted);
    /**
     * AudioStateTask reports here with its captured stream id and enabled flag.
     */
    void onAudioStateChanged(String anchorId, boolean enableAudio);
    /**
     * PlayerMuteTask reports here, passing its muted field as enableVideo.
     */
    void onVideoStateChanged(String anchorId, boolean enableVideo);
    void onPositionsChanged(String anchorId, List<PosIdentity> linkInfo0);
    void onCountUpdated(int count);

    /**
     * ReplyInviteTask calls this when its accepted flag is true and onReplyInviteRejected
     * otherwise.
     */
    void onReplyInviteAccepted(RustLinkerBiz linker, ReplyInviteMessage message);

    /**
     * AuxStreamFailedTask logs the stream id before calling this.
     */
    void onAuxStreamFailed(String streamId);

    /**
     * KickOutTask delivers here with the handler's context as the linker.
     */
    void onKickOut(RustLinkerBiz linker, KickOutMessage message);
    /**
     * LeaveTask delivers here with the handler's context as the linker.
     */
    void onLeave(RustLinkerBiz linker, LeaveMessage message);
    void onPermitApply(RustLinkerBiz linker, PermitApplyMessage message);
    void onInviteReceived(RustLinkerBiz linker, InviteMessage message);
    /**
     * ApplyTask delivers here with the handler's context as the linker.
     */
    void onApply(RustLinkerBiz linker, ApplyMessage message);
    /**
     * ListChangeTask2 delivers here with the handler's context as the linker.
     */
    void onListChanged(RustLinkerBiz linker, ListChangeMessage message);
    /**
     * JoinRoomDirectTask delivers here with the handler's context as the linker.
     */
    void onJoinRoomDirect(RustLinkerBiz linker, JoinRoomDirectMessage message);
    /**
     * PermitApplyTask calls this with a message it assembles, where a permit type of 1 marks video
     * and 2 any other permit.
     */
    void onPermitApplyResult(RustLinkerBiz linker, PermitApplyMessage message);

    /**
     * CancelApplyTask delivers here with the handler's context as the linker.
     */
    void onCancelApply(RustLinkerBiz linker, CancelApplyMessage message);

    void onDirectJoin(RustLinkerBiz linker, DirectJoinMessage message);
    /**
     * CancelInviteTask delivers here with the handler's context as the linker.
     */
    void onCancelInvite(RustLinkerBiz linker, CancelInviteMessage message);
    void onReplyInviteRejected(RustLinkerBiz linker, ReplyInviteMessage message);

    void onInvite(RustLinkerBiz linker, InviteMessage message);

    void onJoinGroupDirect(JoinGroupDirectIMModel model);

    void onP2PGroupChanged(P2PGroupChangeMessage message);

    /**
     * JoinGroupTask calls this for content type 102.
     */
    void onInviteGroup(InviteGroupMessage message);

    void onReplyInviteGroup(ReplyInviteGroupMessage message);

    void onCancelInviteGroup(CancelInviteGroupMessage message);

    void onPermitApplyGroup(PermitApplyGroupMessage message);

    /**
     * JoinGroupTask calls this for content type 100.
     */
    void onApplyGroup(ApplyGroupMessage message);

    void onCancelApplyGroup(CancelApplyGroupMessage message);

    void onLeaveGroup(LeaveGroupMessage message);

    void onInviteCodeResult(int code, String message);

    void onGroupChanged(GroupChangeMessage message);

    /**
     * One of only two methods that return a value, so it is read as a state query rather than sent
     * as an event.
     */
    @StateQuery
    boolean isLinkEnabled();

    void onStatusChanged(RustLinkerBiz linker, int state);

    void onModeChanged(int mode, CompletionRunnable callback);

    void onLinkStateChanged(LinkStateChangeContext ctx);

    void onLinkStateUpdate(String anchorId, LinkArchType type, StreamInfo streamInfo);

    void onOnlineMicsUpdated(Map<String, OnLineMicInfo> onlineMic);

    void onGuestJoined(long userId, LinkArchType archType);

    void onSeatCountChanged(int current, int maxSeat);

    void onFullStateSync(Map<Long, CohostUserInfo> cohostInfoMap, P2PGroupChangeContent linkMicP2PGroupChangeContent, String layoutId, List<VirtualWaitingUser> waitingUser, Map<Long, CohostABInfo> cohostAbInfoMap, GamePlayContent gamePlayContent, Map<Long, GuestUserInfo> guestInfoMap);

    void onGuestRemoved(long userId);

    void onGuestLeft(long userId, LinkArchType archType);

    void onGuestStateChanged(long userId, LinkArchType archType, ArchListener archListener);

    void onPairListChanged(List<Pair<String, Integer>> metadataList);

    void onReset();

    /**
     * Returns a raw List, so callers get elements without any compile-time type check.
     */
    List getPendingUsers();

}
