/*
 * Declares the full callback contract for link-core events. It covers link and RTC state changes,
 * per-id audio, camera, mic, volume and surface control, and one handler for each linkcore model
 * message, such as invite, apply, permit, kick-out and leave, along with their group variants. As
 * a plain interface with no default methods, it requires an implementer to supply every method.
 * getLinkState is the only method that returns a value; every other method is void. Six methods
 * carry @StrategyMarker.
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

public interface LinkCoreListener3 {
   /**
    * Shares its context type with onErrorNotified and onFatalError, so an implementer tells the
    * three cases apart only by which method is called.
    */
   void onLinkState(LinkStateChangeContext context);

   void onStateUpdated(LinkRtcStateChangeContext context);

   void onLayoutSizeChanged(int first, int second, int third);

   void onJoinGroupDirect(JoinGroupDirectIMModel model);

   /**
    * Identifies the peer by a long id, while onApplyResult and the per-id setters below use a
    * String id.
    */
   void onInviteSent(long id, LinkArchType archType);

   void onInviteCanceled(long id, LinkArchType archType);

   void onApplyResult(String id, LinkArchType archType, StreamInfo streamInfo);

   void onInviteResponse(long id, LinkArchType archType, ArchListener listener);

   void onRtcStartResult(HostMuteController controller, RtcStartResultMessage message);

   void onReset();

   /**
    * setAudioEnabled, setCameraEnabled, setMicMuted and setVolume each act on the single target
    * named by the String id.
    */
   void setAudioEnabled(String id, boolean enabled);

   void setCameraEnabled(String id, boolean enabled);

   void setMicMuted(String id, boolean muted);

   void setVolume(String id, float first, float second);

   void onSessionEnded();

   @StrategyMarker
   void setLayoutFlags(String id, boolean firstFlag, boolean secondFlag);

   /**
    * bindSurfaceView and unbindSurfaceView take the same id and SurfaceView pair, so an
    * implementer can match each unbind to its earlier bind.
    */
   void bindSurfaceView(String id, SurfaceView surfaceView);

   void unbindSurfaceView(String id, SurfaceView surfaceView);

   void onStarted();

   void onRefresh();

   void onClear();

   void onEmpty();

   void onCodeMessage(int code, String message);

   @StrategyMarker
   void onExtraInfo(Map<String, String> extra);

   void onStreamUrlChanged(String first, String second);

   @StrategyMarker
   void onLinkLayerMessage(LinkLayerRTCMessage message);

   void onTimestampUpdated(String id, long timestamp);

   void onErrorNotified(LinkStateChangeContext context);

   /**
    * Takes the avatar before its String id, the reverse of the id-first order used by the setters
    * above.
    */
   void onAvatarUpdated(Avatar avatar, String id);

   void onSeatEvent(HostMuteController controller, int value);

   void onGroupChange(HostMuteController controller, GroupChangeMessage message);

   void onStringEvent(HostMuteController controller, String value);

   void onStringPair(HostMuteController controller, String first, String second);

   void onErrorWithFlag(HostMuteController controller, boolean flag, LinkCoreError error);

   /**
    * The two Integer arguments are boxed and may arrive as null, unlike the int pairs in
    * onIntPairEvent and onCountChanged.
    */
   void onChannelDestroyed(HostMuteController controller, DestroyChannelMessage message, Integer first, Integer second);

   void onIntPairEvent(HostMuteController controller, int first, int second);

   /**
    * Puts the controller second, after the long; onIndexedEvent does the same after its int, so
    * callers must keep that order.
    */
   void onTimedEvent(long time, HostMuteController controller);

   @StrategyMarker
   void onRawMessage(String message);

   void onIndexedEvent(int index, HostMuteController controller);

   void onMicPositionUpdate(Map<String, MicPositionContentInfo> positions);

   void onError(HostMuteController controller, LinkCoreError error);

   @StrategyMarker
   void onListChanged(List<LinkUser> first, List<LinkUser> second);

   /**
    * Receives a RustLinkerBiz in place of the HostMuteController that the neighbouring message
    * handlers take.
    */
   void onListMessage(RustLinkerBiz biz, ListChangeMessage message);

   void onUserListUpdated(List<LinkUser> users);

   void onInvite(HostMuteController controller, InviteMessage message);

   void onReplyInvite(HostMuteController controller, ReplyInviteMessage message);

   void onCancelInvite(HostMuteController controller, CancelInviteMessage message);

   void onApply(HostMuteController controller, ApplyMessage message);

   void onApplyWithId(HostMuteController controller, String id);

   void onCancelApply(HostMuteController controller, CancelApplyMessage message);

   void onPermitApply(HostMuteController controller, PermitApplyMessage message);

   void onPermitApplyGroup(HostMuteController controller, PermitApplyGroupMessage message);

   void onInviteGroup(HostMuteController controller, InviteGroupMessage message);

   void onReplyInviteGroup(HostMuteController controller, ReplyInviteGroupMessage message);

   void onCancelInviteGroup(HostMuteController controller, CancelInviteGroupMessage message);

   void onApplyGroup(HostMuteController controller, ApplyGroupMessage message);

   void onCancelApplyGroup(HostMuteController controller, CancelApplyGroupMessage message);

   void onP2PGroupChange(HostMuteController controller, P2PGroupChangeMessage message);

   /**
    * onCustomLink and onCustomLinkLegacy have the same signature; onCustomLinkAlt differs only in
    * taking LinkRoleInfo2.
    */
   void onCustomLink(HostMuteController controller, int type, LinkRoleInfo roleInfo, String extra, CustomLinkMessage message);

   void onUserCustomMessage(HostMuteController controller, LinkUser user, CustomLinkMessage message);

   void onKickOut(HostMuteController controller, KickOutMessage message);

   void onLeave(HostMuteController controller, LeaveMessage message);

   void onLeaveGroup(HostMuteController controller, LeaveGroupMessage message);

   void onDirectJoin(HostMuteController controller, DirectJoinMessage message);

   void onRequestEvent(HostMuteController controller, LiveConfig4 config);

   void onStringOnly(String value);

   /**
    * onEventSimpleAlt, onEventSimple and onEventBase take only the controller and carry no message
    * payload.
    */
   void onEventSimpleAlt(HostMuteController controller);

   void onEventSimple(HostMuteController controller);

   void onEventBase(HostMuteController controller);

   void onInviteAlt(HostMuteController controller, InviteMessage message);

   void onStringPairAlt(HostMuteController controller, String first, String second);

   void onJoinRoomDirect(HostMuteController controller, JoinRoomDirectMessage message);

   void onCustomLinkLegacy(HostMuteController controller, int type, LinkRoleInfo roleInfo, String extra, CustomLinkMessage message);

   void onCustomLinkAlt(HostMuteController controller, int type, LinkRoleInfo2 roleInfo, String extra, CustomLinkMessage message);

   void onPermitApplyAlt(HostMuteController controller, PermitApplyMessage message);

   void onReplyInviteAlt(HostMuteController controller, ReplyInviteMessage message);

   void onChannelCreated(HostMuteController controller, CreateChannelMessage message);

   @StrategyMarker
   void onUsersUpdated(List<LinkUser> first, List<LinkUser> second);

   void onFatalError(LinkStateChangeContext context);

   /**
    * Hands over a CompletionRunnable together with the position, so the implementer chooses when,
    * or whether, to run it.
    */
   void onPositionChanged(int position, CompletionRunnable callback);

   void onVolumeUpdate(List<InteractAudioVolumeInfo> volumes);

   void onCountChanged(int first, int second);

   GroupEventListener getLinkState(HostMuteController controller);
}
