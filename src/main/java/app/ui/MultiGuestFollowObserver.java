/*
 * Mirrors the link user list into GuestCache.guestMap whenever a custom-link user list change is
 * handled. onCustomLinkAlt logs the change flag and, if FeatureFlags.isEnabled() is true, forwards
 * to onCustomLinkLegacy. That method reconciles the cache in three passes: it collects the
 * distinct non-null user ids, drops map entries whose key is missing from that set, then calls
 * addGuest for each id not yet a key. The cache passed to the constructor is the only state and is
 * changed in place, so other holders of the same GuestCache see the result. Every other callback
 * has an empty body, and getLinkState returns null.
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Keeps the {@link GuestCache} in sync with the linker's user list, so that the
 * cached guests mirror exactly the current link users.
 */
public final class MultiGuestFollowObserver implements LinkEventListener {

  /**
   * Log tag for the onCustomLinkAlt trace. Its text differs from the class name and is used as it
   * stands.
   */
  private static final String TAG = "MultiGuestFollowStatusObserver";

  /**
   * Cache whose guestMap keys are pruned and extended by onCustomLinkLegacy. It is public and
   * final, so it is shared with whoever built this observer and cannot be replaced.
   */
  public final GuestCache guestCache;

  /**
   * Stores the cache without a null check. A null cache fails only when onCustomLinkLegacy first
   * reaches guestMap.
   */
  public MultiGuestFollowObserver(GuestCache guestCache) {
    this.guestCache = guestCache;
  }

  @Override
  public void onApplyResult(String userId, GuestInfo info, GuestStateInfo stateInfo) {
  }

  @Override
  public void onLinkResult(LinkInfo3 linkInfo) {
  }

  @Override
  public void onGuestInfoUpdated(long userId, GuestInfo info) {
  }

  @Override
  public void onGuestInfoChanged(long userId, GuestInfo info) {
  }

  @Override
  public void bindRemoteView(String userId, SurfaceView surfaceView) {
  }

  @Override
  public void enableMic(String userId, boolean enable) {
  }

  @Override
  @CallbackMarker
  public void onExtraInfoUpdated(Map<String, String> extra) {
  }

  @Override
  public void unBindRemoteView(String userId, SurfaceView surfaceView) {
  }

  @Override
  public void onInviteResult(long userId, GuestInfo info, GuestPermission permission) {
  }

  @Override
  public void onMediaSizeUpdated(int width, int height, int layoutMode) {
  }

  /**
   * Empty, like every callback here except onCustomLinkAlt and onCustomLinkLegacy. Joined and left
   * lists arriving this way do not touch the cache.
   */
  @Override
  @CallbackMarker
  public void onUsersUpdated(List<LinkUser> joined, List<LinkUser> left) {
  }

  @Override
  public void onMediaServerAuthSuccess(String first, String second) {
  }

  @Override
  public void onLinkInfoUpdated(LinkInfo3 linkInfo) {
  }

  @Override
  public void enableCamera(String userId, boolean enable) {
  }

  @Override
  public void onLinkStatusChanged(LinkStatus status) {
  }

  @Override
  public void onUserFlagChanged(String userId, boolean flag) {
  }

  @Override
  public void onTimestampReceiveInterval(String userId, long timestamp) {
  }

  @Override
  public void onLinkInfoChanged(LinkInfo3 linkInfo) {
  }

  @Override
  public void onMediaStart() {
  }

  @Override
  public void onMediaFinished() {
  }

  @Override
  public void onLinkPayload(int type, LinkPayload payload) {
  }

  @Override
  public void onRemoteUserAudioUpdate(String userId, float vol1, float vol2) {
  }

  /**
   * Also empty: the cache is only reconciled from the full user list of a custom-link change,
   * never from joined or left deltas.
   */
  @Override
  @CallbackMarker
  public void onUsersChanged(List<LinkUser> joined, List<LinkUser> left) {
  }

  @Override
  public void onRtcStart(LinkSession session, RtcStartResultMessage message) {
  }

  @Override
  public void onJoinGroupDirect(JoinGroupDirectIMModel model) {
  }

  @Override
  public void onStatusMessage(int code, String message) {
  }

  @Override
  public void onRtcFinished() {
  }

  @Override
  public void onAvatarUpdated(Avatar avatar, String userId) {
  }

  @Override
  @CallbackMarker
  public void onLinkDisabled(String userId) {
  }

  @Override
  public void onListMessage(RustLinkerBiz linkerBiz, ListChangeMessage message) {
  }

  @Override
  public void onLinkStart() {
  }

  @Override
  public void onLinkFinished() {
  }

  @Override
  public void onLinkStateChanged(int first, int second) {
  }

  @Override
  public void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage message) {
  }

  @Override
  public void onReplyInvite(LinkSession session, ReplyInviteMessage message) {
  }

  @Override
  public void onError(LinkSession session, LinkCoreError error) {
  }

  @Override
  public void onSessionMessage(LinkSession session, String message) {
  }

  @Override
  public void onPermitApply(LinkSession session, PermitApplyMessage message) {
  }

  @Override
  public void onLeave(LinkSession session, LeaveMessage message) {
  }

  /**
   * Same five arguments as onCustomLinkLegacy but no body, so changes delivered here leave
   * guestMap as it was.
   */
  @Override
  public void onCustomLinkChange(
      LinkSession session, int status, CustomLinkType linkType, String reason, CustomLinkMessage message) {
  }

  @Override
  public void onInviteGroup(LinkSession session, InviteGroupMessage message) {
  }

  /** Inner user list change; forwarded to {@link #onCustomLinkLegacy} when the feature flag is on. */
  @Override
  public void onCustomLinkAlt(
      LinkSession session, int status, CustomLinkTypeInfo info, String message, CustomLinkMessage customLinkMessage) {
    // Logged before the flag check, so each call is traced even when the flag is off and the cache
    // is not touched.
    Logger.info(TAG, "onInnerUserListChange changeFlag=" + status);
    // With the flag off the method ends here, and guestMap keeps whatever keys it had before the
    // event.
    if (FeatureFlags.isEnabled()) {
      // Forwards all five arguments unchanged; the info object becomes the linkType whose
      // getUsers() drives the reconciliation.
      onCustomLinkLegacy(session, status, info, message, customLinkMessage);
    }
  }

  @Override
  public void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage message) {
  }

  @Override
  public void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage message) {
  }

  @Override
  public void onReset(LinkSession session) {
  }

  @Override
  public void onP2PGroupChange(LinkSession session, P2PGroupChangeMessage message) {
  }

  @Override
  public void onCustomLinkLegacy(
      LinkSession session, int status, CustomLinkType linkType, String reason, CustomLinkMessage message) {
    // Update followed guest list.
    HashSet<Long> userIdSet = new LinkedHashSet<>();
    // The list must not be null and must hold no null users, or the loop below throws a
    // NullPointerException. An empty list leaves the set empty, so the removal pass then clears
    // every entry from guestMap and nothing is added.
    List<LinkUser> users = linkType.getUsers();

    // The LinkedHashSet collapses duplicates and keeps first-seen order, so the add pass later
    // calls addGuest in the order users appear in the list. Example: users with ids 2, 4 and 4,
    // plus one with a null id, give the set {2, 4}.
    for (LinkUser user : users) {
      Long userId = user.getUserId();
      // Users without an id are skipped, so this pass neither keeps nor adds an entry for them.
      if (userId != null) {
        userIdSet.add(userId);
      }
    }

    // Remove guests not in the user list.
    Iterator<Map.Entry<Long, Long>> iterator = guestCache.guestMap.entrySet().iterator();
    // Walks the live entry set with an explicit iterator so entries can be dropped mid-walk.
    // Removing through guestMap itself during a for-each would throw
    // ConcurrentModificationException for the fail-fast java.util maps.
    while (iterator.hasNext()) {
      Map.Entry<Long, Long> entry = iterator.next();
      Long userId = entry.getKey();
      // Membership uses Long.equals, so ids match by value, not by boxed identity. Continuing the
      // example with a cache keyed 1, 2 and 3: keys 1 and 3 are absent from {2, 4} and are
      // removed, while 2 stays.
      if (!userIdSet.contains(userId)) {
        // Iterator.remove deletes the whole entry, key and value, from guestMap, because entrySet
        // is a view of the map.
        iterator.remove();
      }
    }

    // Add new users to the follow list.
    for (Long userId : userIdSet) {
      // Runs after pruning, so the removal walk never sees entries added in this call. In the
      // example, 2 is already a key and is skipped, while 4 is not, so only addGuest(4) is called.
      if (!guestCache.guestMap.containsKey(userId)) {
        // Adding goes through addGuest rather than a direct put on guestMap, so this method never
        // chooses the value stored against an id.
        guestCache.addGuest(userId);
      }
    }
  }

  @Override
  public void onGroupChange(LinkSession session, GroupChangeMessage message) {
  }

  @Override
  public void onInvite(LinkSession session, InviteMessage message) {
  }

  @Override
  public void onSessionCode(int code, LinkSession session) {
  }

  @Override
  public void onSessionStatus(LinkSession session, int status) {
  }

  @Override
  public void onLinkReset() {
  }

  @Override
  public void onUserListUpdated(List<LinkUser> users) {
  }

  @Override
  public void onUserCustomMessage(LinkSession session, LinkUser user, CustomLinkMessage message) {
  }

  @Override
  public void onDestroyLinkChannel(LinkSession session, DestroyChannelMessage message, Integer int1, Integer int2) {
  }

  @Override
  @CallbackMarker
  public void onRemoteUserLayoutFlags(String userId, boolean flag1, boolean flag2) {
  }

  @Override
  public void onCancelInvite(LinkSession session, CancelInviteMessage message) {
  }

  @Override
  public void onDirectJoin(LinkSession session, DirectJoinMessage message) {
  }

  @Override
  public void onSessionInfo(LinkSession session, String first, String second) {
  }

  @Override
  public void onReplyInviteAlt(LinkSession session, ReplyInviteMessage message) {
  }

  @Override
  public void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage message) {
  }

  @Override
  public void onStop(LinkSession session) {
  }

  @Override
  public void onSessionClosed(LinkSession session) {
  }

  @Override
  public void onOperateResult(LinkSession session, boolean success, LinkCoreError error) {
  }

  @Override
  public void onMicPositionMove(LinkSession session, int shiftX, int shiftY) {
  }

  @Override
  public void onCreateLinkChannel(LinkSession session, CreateChannelMessage message) {
  }

  @Override
  public void onCancelApply(LinkSession session, CancelApplyMessage message) {
  }

  @Override
  public void onKickOut(LinkSession session, KickOutMessage message) {
  }

  @Override
  public void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage message) {
  }

  @Override
  public void onInviteAlt(LinkSession session, InviteMessage message) {
  }

  @Override
  public void onApplyGroup(LinkSession session, ApplyGroupMessage message) {
  }

  @Override
  public LinkResult getLinkState(LinkSession session) {
    // Supplies no link state: any session passed in gets null back from this listener.
    return null;
  }

  @Override
  @CallbackMarker
  public void onLinkLayerRtcMessage(LinkLayerRTCMessage rtcMessage) {
  }

  @Override
  public void onApply(LinkSession session, ApplyMessage message) {
  }

  @Override
  public void onSessionNotice(LinkSession session, String notice) {
  }

  @Override
  public void onLeaveGroup(LinkSession session, LeaveGroupMessage message) {
  }

  @Override
  public void onSessionTimestamp(long timestamp, LinkSession session) {
  }

  @Override
  public void onSessionExtra(LinkSession session, String first, String second) {
  }

  @Override
  public void onSessionEvent(LinkSession session, SessionEvent event) {
  }

  @Override
  public void onAudioVolumeUpdate(List<InteractAudioVolumeInfo> list) {
  }

  @Override
  public void onPermitApplyAlt(LinkSession session, PermitApplyMessage message) {
  }

  @Override
  public void onLinkMessage(String message) {
  }

  /**
   * Empty: mic position maps sent here do not affect the guest cache.
   */
  @Override
  public void setMicPosition(Map<String, MicPositionContentInfo> infoMap) {
  }
}
