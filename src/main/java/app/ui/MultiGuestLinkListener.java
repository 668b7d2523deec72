/*
 * Receives link-layer callbacks for a multi-guest room on behalf of a MultiGuestRoomPresenter, and
 * most callbacks have empty bodies. A successful RTC start starts the camera and the presenter's
 * link presenter, and the start result is copied into ConfigProvider5's pendingApplyAccept. A link
 * error resets AudioRingReporter and stops the link presenter. A kick-out, or the alternate
 * permit-apply callback while in picture-in-picture, marks the audience offline in
 * MultiGuestDurationLogHelper, which reports any open camera and mic spans.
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
import com.bytedance.android.livesdk.dataChannel.PIPStatusData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class MultiGuestLinkListener implements LinkEventListener {

   /**
    * Set once in the constructor. It supplies linkPresenterLazy, dataChannel and hasPendingExit to
    * the callbacks that act.
    */
   public final MultiGuestRoomPresenter presenter;

   public MultiGuestLinkListener(MultiGuestRoomPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   @CallbackMarker
   public void onRawMessage(String type) {}

   @Override
   public void onUserListUpdated(List<LinkUser> userList) {}

   /**
    * Returns null for every session, so a caller gets no link state from this listener.
    */
   @Override
   public LinkResult getLinkState(LinkSession session) {
      return null;
   }

   @Override
   public void onError(LinkSession session, LinkCoreError error) {}

   @Override
   public void onUserCustomMessage(LinkSession session, LinkUser user, CustomLinkMessage message) {}

   @Override
   public void onLinkState(LinkState state) {}

   @Override
   public void onStateUpdated(LinkInfo3 linkCoreInfo) {}

   @Override
   public void onIntPairEvent(LinkSession session, int first, int second) {}

   @Override
   public void onApplyResult(String id, GuestInfo guest, GuestStateInfo state) {}

   @Override
   public void onRefresh() {}

   @Override
   public void onClear() {}

   @Override
   public void onErrorNotified(LinkState state) {}

   @Override
   public void onFatalError(LinkState state) {}

   @Override
   public void onSessionEnded() {}

   @Override
   public void onStarted() {}

   @Override
   public void onReset() {}

   @Override
   public void onLinkRequest(LinkSession session, LinkRequest request) {}



   /**
    * Invite, apply, cancel and direct-join messages in this group are received but ignored, and no
    * room or timing state changes here.
    */
   @Override
   public void onInvite(LinkSession session, InviteMessage message) {

   }

   @Override
   public void onCancelInvite(LinkSession session, CancelInviteMessage cancelInviteMessage) {

   }

   @Override
   public void onInviteGroup(LinkSession session, InviteGroupMessage inviteGroupMessage) {

   }

   @Override
   public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage cancelInviteGroupMessage) {

   }

   @Override
   public void onApply(LinkSession session, ApplyMessage applyMessage) {

   }

   @Override
   public void onCancelApply(LinkSession session, CancelApplyMessage cancelApplyMessage) {

   }

   @Override
   public void onApplyGroup(LinkSession session, ApplyGroupMessage applyGroupMessage) {

   }

   @Override
   public void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage cancelApplyGroupMessage) {

   }

   @Override
   public void onDirectJoin(LinkSession session, DirectJoinMessage applyMessage) {

   }


   @Override
   public void onInviteSent(long id, GuestInfo guest) {}

   @Override
   public void onInviteCanceled(long id, GuestInfo guest) {}

   @Override
   public void onInviteResponse(long id, GuestInfo guest, GuestPermission permission) {}

   /**
    * The volume, camera, audio, surface and mic callbacks are no-ops. MultiGuestDurationLogHelper
    * reads mute state from the data holder service instead of from these calls.
    */
   @Override
   public void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {}

   @Override
   public void setVolume(String s, float v2, float v3) {}

   @Override
   public void setCameraEnabled(String s, boolean b) {}

   @Override
   public void setAudioEnabled(String s, boolean b) {}

   @Override
   public void bindSurfaceView(String s, SurfaceView surfaceView) {}

   @Override
   public void unbindSurfaceView(String s, SurfaceView surfaceView) {}

   @Override
   public void setMicMuted(String s, boolean b) {}

   @Override
   public void onStreamUrlChanged(String s, String s1) {}

   @Override
   public void onLayoutSizeChanged(int i, int i2, int i3) {}

   @Override
   public void onTimestampUpdated(String s, long l) {}

   @Override
   public void onEventBase(LinkSession session) {

   }

   @Override
   public void onEmptyEvent() {

   }

   @Override
   public void onStringEvent(LinkSession session, String s) {

   }

   @Override
   public void onEventSimple(LinkSession session) {
   }

   @Override
   public void onSessionEvent(LinkSession session) {
   }

   @Override
   public void onStringPair(LinkSession session, String s, String s1) {

   }

   @Override
   public void onPermitApply(LinkSession session, PermitApplyMessage permitApplyMessage) {

   }

   @Override
   public void onReplyInvite(LinkSession session, ReplyInviteMessage replyInviteMessage) {

   }

   @Override
   public void onReplyInviteAlt(LinkSession session, ReplyInviteMessage replyInviteMessage) {

   }

   /**
    * Leaving does not mark the audience offline here. In this listener only onKickOut and the
    * picture-in-picture path in onPermitApplyAlt call setAudienceOnline(false).
    */
   @Override
   public void onLeave(LinkSession session, LeaveMessage leaveMessage) {

   }

   /**
    * On a successful RTC start, calls CameraManager2.setRunning(true, false) and starts the
    * LinkPresenter3 taken from linkPresenterLazy. In every case ConfigProvider5's
    * pendingApplyAccept ends up equal to getStartSuccess(). The message must be non-null, since
    * getStartSuccess is called on it with no check.
    */
   @Override
   public void onRtcStartResult(
       LinkSession session,
       RtcStartResultMessage rtcStartResultMessage
   ) {
      if (rtcStartResultMessage.getStartSuccess()) {
         CameraManager2.setRunning(true, false);
         ((LinkPresenter3) presenter.linkPresenterLazy.getValue()).start();
      }
      // Reads the start result again: true sets pendingApplyAccept and false clears it.
      boolean mls = rtcStartResultMessage.getStartSuccess();
      if (mls) {
         ConfigProvider5.getInstance().pendingApplyAccept = true;
      } else {
         if (mls) {
            throw new NoWhenBranchException();
         } else {
            ConfigProvider5.getInstance().pendingApplyAccept = false;
         }
      }
   }

   @Override
   public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage permitApplyGroupMessage) {

   }

   @Override
   public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage replyInviteGroupMessage) {

   }

   @Override
   public void onInviteAlt(LinkSession session, InviteMessage message) {

   }

   @Override
   public void onStringEventAlt(LinkSession session, String s) {

   }

   /**
    * May refresh foreground state through FeatureSwitch9, then marks the audience offline when the
    * room's data channel reports picture-in-picture.
    */
   @Override
   public void onPermitApplyAlt(LinkSession session, PermitApplyMessage permitApplyMessage) {
      MultiGuestRoomPresenter p = this.presenter;

      // A null message skips only this step and still reaches the picture-in-picture check below.
      if (permitApplyMessage != null && permitApplyMessage.getPermitStatus() == 1) {
         FeatureSwitch9.updateAppForeground(null);
      }

      // Reads whether the room is currently shown in picture-in-picture mode
      DataChannel channel = p.dataChannel;
      Boolean pipStatus;
      boolean isInPip;
      // A missing channel, or no PIPStatusData value on it, counts as not being in
      // picture-in-picture.
      if (channel != null && (pipStatus = (Boolean) channel.cd0(PIPStatusData.class)) != null) {
         isInPip = pipStatus;
      } else {
         isInPip = false;
      }
      // The audience goes offline only when isInPip is true. setAudienceOnline(false) then reports
      // whatever camera and mic spans are still running.
      if (!p.hasPendingExit ? isInPip : isInPip) {
         MultiGuestDurationLogHelper.setAudienceOnline(false);
      }
   }

   @Override
   public void onLeaveGroup(LinkSession session, LeaveGroupMessage leaveGroupMessage) {

   }

   /**
    * For any link error, whatever releaseResource and error hold, resets AudioRingReporter with
    * null and stops the link presenter from linkPresenterLazy.
    */
   @Override
   public void onErrorWithFlag(LinkSession session, boolean releaseResource, LinkCoreError error) {
      AudioRingReporter.reset(null);
      ((LinkPresenter3) this.presenter.linkPresenterLazy.getValue()).stop();
   }

   @Override
   public void onChannelCreated(LinkSession session, CreateChannelMessage createChannelMessage) {

   }

   /**
    * Channel creation and teardown are ignored. In this listener the link presenter is stopped
    * only in onErrorWithFlag.
    */
   @Override
   public void onChannelDestroyed(LinkSession session, DestroyChannelMessage destroyChannelMessage, Integer stats ,Integer code) {

   }

   /**
    * List changes are ignored. Duration timing here reacts only to kick-out and the
    * picture-in-picture check.
    */
   @Override
   @CallbackMarker
   public void onListChanged(List<LinkUser> current, List<LinkUser> previous) {

   }

   @Override
   @CallbackMarker
   public void onListChangedAlt(List<LinkUser> current, List<LinkUser> previous) {

   }

   @Override
   public void onSeatEvent(LinkSession session, int type) {

   }

   @Override
   public void onCountChanged(int i, int user) {

   }

   @Override
   public void onAvatarUpdated(Avatar avatarInfo, String playerId) {

   }

   @Override
   public void onIndexedEvent(int seatIndex, LinkSession session) {
   }

   @Override
   public void onLongEvent(long i, LinkSession session) {

   }


   @Override
   @CallbackMarker
   public void setLayoutFlags(String id, boolean listModEmployee, boolean isConnect) {

   }

   /**
    * Marks the audience offline, so MultiGuestDurationLogHelper reports any running camera and mic
    * spans. No new span or background interval starts until setAudienceOnline(true) is called
    * again.
    */
   @Override
   public void onKickOut(LinkSession session, KickOutMessage message) {
      MultiGuestDurationLogHelper.setAudienceOnline(false);
   }

   @Override
   public void onPositionChanged(int i, LinkErrorInfo errorInfo) {

   }

   @Override
   @CallbackMarker
   public void onExtraInfo(Map<String, String> map) {

   }

   @Override
   public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {

   }

   @Override
   public void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage message) {

   }

   @Override
   public void onJoinGroupDirect(JoinGroupDirectIMModel model) {

   }

   @Override
   public void onCustomLink(LinkSession session, int type, CustomLinkType mediaType, String playerId, CustomLinkMessage customLinkMessage) {

   }

   @Override
   public void onGroupChange(LinkSession session, GroupChangeMessage groupChangeMessage) {

   }

   @Override
   public void onP2PGroupChange(LinkSession session, P2PGroupChangeMessage p2PGroupChangeMessage) {

   }

   /**
    * The list, RTC, code and custom-link messages from here to the end are ignored.
    */
   @Override
   public void onListMessage(LinkListState state, ListChangeMessage listChangeMessage) {

   }

   @Override
   @CallbackMarker
   public void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {

   }

   @Override
   public void onCodeMessage(int code, String msg) {

   }

   @Override
   public void onStringOnly(String msg) {

   }

   @Override
   public void onCustomLinkAlt(LinkSession session, int type, CustomLinkTypeInfo mediaType, String playerId, CustomLinkMessage customLinkMessage) {

   }

   @Override
   public void onCustomLinkLegacy(LinkSession session, int type, CustomLinkType mediaType, String playerId, CustomLinkMessage customLinkMessage) {

   }

   @Override
   public void onStringPairAlt(LinkSession session, String s, String s1) {

   }

}
