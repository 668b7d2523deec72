/*
 * Wraps another LinkCoreListener3 and hands nearly every callback straight to it, stepping in only
 * for onJoinGroupDirect. For that message it first sends a tracking event, then picks between a
 * quick co-host route and an invitee route from settings flags, the random-match source type and
 * the quick co-host service's mode and type. Either route may build a ReplyInviteGroupMessage from
 * the incoming model and give it to the delegate with the stored linkSession. The original message
 * then reaches the delegate exactly once per call, always after any built reply.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService;
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.RandomMatchContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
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
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectMonitorTimeout;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectProceedMessage;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectSkipQuickCohostType;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;
import webcast.im.CohostContent;
import webcast.im.JoinGroupDirectBizContent;

/**
 * 自动匹配流程拦截层。
 *
 * 收到 JoinGroupDirect 后先上报统计；若需走快速连麦，补造一条 ReplyInviteGroup 消息来复用邀请路径；
 * 否则当前用户在列表中时停止邀请计时并同样补造该消息。最后都转发给被装饰的 listener。
 */
public final class DecoratedLinkMicEventListener implements LinkCoreListener3 {
  /**
   * Receives every callback after this class's own handling, including the reply-invite group
   * messages built inside onJoinGroupDirect.
   */
  public final LinkCoreListener3 delegate;
  /**
   * Controller passed as the first argument when a built reply-invite message is delivered,
   * because onJoinGroupDirect itself is given no controller.
   */
  public final LinkRoomController linkSession;
  /**
   * Target of the diagnostic strings assembled in onJoinGroupDirect; none of the forwarding
   * callbacks use it.
   */
  public final Logger9 logger;
  /**
   * Holds the INVITE timers that onJoinGroupDirect stops, one stopTimer call per invitee id, and
   * only when the current user is found among the invite users.
   */
  public final LinkTimerManager timerManager;
  /**
   * Compared with each invite user's userId to decide whether this client takes the invitee route;
   * fixed for the lifetime of the listener.
   */
  public final long currentUserId;
  /**
   * Asked for quick co-host mode and type, and given the raw join message when the proceed setting
   * is enabled.
   */
  public final IQuickCoHostService quickCoHostService;

  /**
   * Stores the collaborators exactly as given, with no null checks; a null delegate would throw on
   * the first forwarded callback.
   */
  public DecoratedLinkMicEventListener(
      LinkCoreListener3 delegate,
      LinkRoomController linkSession,
      Logger9 logger,
      LinkTimerManager timerManager,
      long currentUserId,
      IQuickCoHostService quickCoHostService) {
    this.delegate = delegate;
    this.linkSession = linkSession;
    this.logger = logger;
    this.timerManager = timerManager;
    this.currentUserId = currentUserId;
    this.quickCoHostService = quickCoHostService;
  }

  /**
   * Runs in three phases: build and report a tracking event, an optional quick co-host
   * short-circuit, then the invitee route ending in a final forward. Every phase reads the same
   * incoming model; only the invitee route touches timerManager.
   */
  @Override
  public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectMessage) {
    this.logger.i("DecoratedLinkMicEventListener", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onJoinGroupDirectMsgReceived. model=").append(joinGroupDirectMessage)));
    BusinessContent businessContent = joinGroupDirectMessage.getBusinessContent();
    CohostContent cohostContent;
    JoinGroupDirectBizContent joinGroupDirectBizContent;
    // Walks businessContent, cohostContent and joinGroupDirectBizContent one level at a time; a
    // null at any level yields null instead of throwing, and the assignments inside the condition
    // exist only to carry this walk.
    RandomMatchContent randomMatch =
        (businessContent == null || (cohostContent = businessContent.cohostContent) == null || (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) == null) ? null : joinGroupDirectBizContent.randomMatchContent;
    // With no match data, from is 0, and that 0 is what later keeps the cost metric out of the
    // event.
    long from = randomMatch != null ? randomMatch.pairedTime : 0L;
    // The boxed Long is narrowed to int by a cast; missing match data and a null sourceType both
    // give 0 here, unlike the quick co-host checks further down, which keep null.
    int sourceType = (randomMatch != null && randomMatch.sourceType != null) ? (int) randomMatch.sourceType.longValue() : 0;
    // The int source type is turned into an invitee-list value by the tracking setting, and that
    // value is attached to the event a few lines below.
    String inviteeListValue = InteractionSourceTypeTrackingSetting.INSTANCE.getInviteeListValue(sourceType);
    LogEventBuilder logEvent = new LogEventBuilder();
    LinkLayerMessage linkLayerMessage = joinGroupDirectMessage.getLinkLayerMessage();
    // Message metadata is attached only when a link layer message exists; if only baseMessage is
    // missing, message_id and the fetch time are still written, with a null create time.
    if (linkLayerMessage != null) {
      EventParamUtils.putParam(logEvent.extraParams, "message_id", linkLayerMessage.getMessageId(), true);
      CommonMessageData baseMessage = linkLayerMessage.baseMessage;
      EventParamUtils.putParam(logEvent.extraParams, "message_create_time", baseMessage != null ? Long.valueOf(baseMessage.createTime) : null, true);
      EventParamUtils.putParam(logEvent.extraParams, "message_fetch_time", linkLayerMessage.timestamp, true);
    }
    // Written in every case, so the event reports source_type 0 whenever no match data was
    // present.
    EventParamUtils.putParam(logEvent.extraParams, "source_type", Integer.valueOf(sourceType), true);
    logEvent.inviteeList(inviteeListValue);
    // Example: pairedTime 1000 and now 1800 give a cost of 800, which is attached only if the
    // monitor timeout is 800 or more. With from equal to 0 the difference is simply the current
    // time, which the guard below rejects.
    long joinGroupCost = TimeProvider.now() - from;
    int monitorTimeoutDuration = CoHostAutoMatchJoinGroupDirectMonitorTimeout.INSTANCE.monitorTimeoutDuration();
    // 只在有配对时间且耗时未超出监控窗口时上报耗时
    if (from > 0L && joinGroupCost <= monitorTimeoutDuration) {
      EventParamUtils.putParam(logEvent.metricParams, "join_group_cost", Long.valueOf(joinGroupCost), true);
    }
    // Sent before any branching, so this event goes out for every message, whichever route runs
    // next.
    logEvent.report("join_group_direct_message");
    // The quick co-host checks run when either the setting's action is enabled or the service
    // reports quick co-host mode; if neither holds, control goes directly to the invitee route.
    if (CoHostAutoMatchJoinGroupDirectSkipQuickCohostType.INSTANCE.actionEnabled() || this.quickCoHostService.isQuickCoHostMode()) {
      BusinessContent businessContent2 = joinGroupDirectMessage.getBusinessContent();
      CohostContent cohostContent2;
      JoinGroupDirectBizContent joinGroupDirectBizContent2;
      RandomMatchContent randomMatch2;
      Long rawSourceType;
      Integer sourceTypeValue;
      // Same null-safe walk as above, but here a missing level or a null sourceType leaves both
      // values null instead of 0, so the checkers below receive null.
      if (businessContent2 != null && (cohostContent2 = businessContent2.cohostContent) != null
          && (joinGroupDirectBizContent2 = cohostContent2.joinGroupDirectBizContent) != null
          && (randomMatch2 = joinGroupDirectBizContent2.randomMatchContent) != null) {
        rawSourceType = randomMatch2.sourceType;
        sourceTypeValue = rawSourceType != null ? Integer.valueOf((int) rawSourceType.longValue()) : null;
      } else {
        rawSourceType = null;
        sourceTypeValue = null;
      }
      boolean isQuickCoHostSource = SourceTypeChecker.isQuickCoHostSource(sourceTypeValue);
      // Both source checks see the same value: the Long narrowed to an Integer, or null when it is
      // absent.
      boolean isQuickBattleSource = SourceTypeChecker.isQuickBattleSource(rawSourceType != null ? Integer.valueOf((int) rawSourceType.longValue()) : null);
      QuickCoHostType quickCoHostType = this.quickCoHostService.getQuickCoHostType();
      boolean isQuickBattle;
      // Only QUICK_BATTLE sets the flag and every other type falls into default. A switch on an
      // enum needs a non-null value, so getQuickCoHostType must not return null at this point.
      switch (quickCoHostType) {
        case QUICK_BATTLE:
          isQuickBattle = true;
          break;
        default:
          isQuickBattle = false;
          break;
      }
      // Any one of the three signals is enough. When all three are false, execution leaves this
      // block and carries on into the invitee route, even though the outer condition held.
      if (isQuickCoHostSource || isQuickBattleSource || isQuickBattle) {
        this.logger.d("DecoratedLinkMicEventListener", "handleQuickCoHost. Mock onReplyInviteGroupMessageReceived");
        // The service receives the raw message only when the proceed setting is enabled; the built
        // reply below is delivered in either case.
        if (CoHostAutoMatchJoinGroupDirectProceedMessage.INSTANCE.actionEnabled()) {
          this.quickCoHostService.handleJoinGroupDirect(joinGroupDirectMessage);
        }
        // Builds the reply from the same join model and hands it to the delegate directly, not
        // through this class's onReplyInviteGroup, so the delegate sees the reply before the
        // original message.
        ReplyInviteGroupMessage fromModel = ReplyInviteMessageFactory.fromModel(joinGroupDirectMessage);
        this.delegate.onReplyInviteGroup(this.linkSession, fromModel);
        // Forwarding here and returning skips the invitee loop and the final forward, so the
        // delegate still gets this message once; no INVITE timers are stopped on this route.
        this.delegate.onJoinGroupDirect(joinGroupDirectMessage);
        return;
      }
    }
    // Scans the invite users for the current user's id and stops at the first match, so a repeated
    // id triggers the work below only once. If nothing matches, no timer is stopped, no reply is
    // built, and only the final forward runs.
    Iterator<BattleGamePlayContent.TeamUser.UserInfo> it = InviteUserUtils.getInviteUsers(joinGroupDirectMessage).iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      BattleGamePlayContent.TeamUser.UserInfo next = it.next();
      if (next.userId == this.currentUserId) {
        BattleGamePlayContent.TeamUser.UserInfo userInfo = next;
        if (userInfo != null) {
          // The ids whose timers are stopped come from getInviteUsersRole2, a separate call from
          // the getInviteUsers list just scanned.
          List<BattleGamePlayContent.TeamUser.UserInfo> inviteeList = InviteUserUtils.getInviteUsersRole2(joinGroupDirectMessage);
          // The list is pre-sized through CollectionUtils2.mapCapacity and filled with boxed
          // userId values in invitee order; an empty invitee list leaves it empty, logs a count of
          // 0 and stops nothing.
          ArrayList arrayList = new ArrayList(CollectionUtils2.mapCapacity(inviteeList, 10));
          Iterator<BattleGamePlayContent.TeamUser.UserInfo> it2 = inviteeList.iterator();
          while (it2.hasNext()) {
            arrayList.add(Long.valueOf(it2.next().userId));
          }
          this.logger.d("DecoratedLinkMicEventListener", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invitee count:").append(arrayList.size())));
          Iterator it3 = arrayList.iterator();
          while (it3.hasNext()) {
            long longValue = ((Number) it3.next()).longValue();
            this.logger.d("DecoratedLinkMicEventListener", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("stop timer for :").append(longValue)));
            // Each invitee's INVITE timer is stopped by user id; duplicate ids in the list lead to
            // repeated stopTimer calls for the same id.
            this.timerManager.stopTimer(TimerType.INVITE, longValue);
          }
          // The built reply goes out only after every timer stop, and before the final
          // onJoinGroupDirect forward below.
          ReplyInviteGroupMessage fromModel2 = ReplyInviteMessageFactory.fromModel(joinGroupDirectMessage);
          this.logger.d("DecoratedLinkMicEventListener", "Mocked onReplyInviteGroupMessageReceived");
          this.delegate.onReplyInviteGroup(this.linkSession, fromModel2);
        }
        break;
      }
    }
    // Reached after the invitee route whether or not the current user matched, so on this path the
    // original message is forwarded last and exactly once.
    this.delegate.onJoinGroupDirect(joinGroupDirectMessage);
  }

  /**
   * Every callback from here to the end passes its arguments to the delegate unchanged and adds no
   * logging, checks or state; only onJoinGroupDirect above changes behaviour.
   */
  @Override
  public void onErrorNotified(LinkStateChangeContext linkStateChangeContext) {
    this.delegate.onErrorNotified(linkStateChangeContext);
  }

  @Override
  @LinkCoreCallback
  public void onRawMessage(String map) {
    this.delegate.onRawMessage(map);
  }

  @Override
  @LinkCoreCallback
  public void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    this.delegate.onRtcMessage(linkLayerRTCMessage);
  }

  @Override
  public void onRtcStartResult(LinkRoomController linkRoomController, RtcStartResultMessage rtcStartResultMessage) {
    this.delegate.onRtcStartResult(linkRoomController, rtcStartResultMessage);
  }

  @Override
  public void onCodeMessage(int i, String str) {
    this.delegate.onCodeMessage(i, str);
  }

  @Override
  @LinkCoreCallback
  public void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
    this.delegate.onUsersUpdated(list, list2);
  }

  @Override
  @LinkCoreCallback
  public void onListChanged(List<LinkUser> list, List<LinkUser> list2) {
    this.delegate.onListChanged(list, list2);
  }

  @Override
  public void onUserListUpdated(List<LinkUser> list) {
    this.delegate.onUserListUpdated(list);
  }

  @Override
  public void onLayoutSizeChanged(int i, int width, int height) {
    this.delegate.onLayoutSizeChanged(i, width, height);
  }

  /**
   * The first argument is a String despite its parameter name; both float values pass through with
   * no range check.
   */
  @Override
  public void setVolume(String linkRoomController, float f, float f2) {
    this.delegate.setVolume(linkRoomController, f, f2);
  }

  @Override
  public void onStreamUrlChanged(String patternList, String position) {
    this.delegate.onStreamUrlChanged(patternList, position);
  }

  /**
   * Binding and unbinding of the SurfaceView are both left to the delegate; this wrapper keeps no
   * reference to the view.
   */
  @Override
  public void bindSurfaceView(String str, SurfaceView surfaceView) {
    this.delegate.bindSurfaceView(str, surfaceView);
  }

  @Override
  public void unbindSurfaceView(String str, SurfaceView surfaceView) {
    this.delegate.unbindSurfaceView(str, surfaceView);
  }

  @Override
  public void onTimestampUpdated(String str, long j) {
    this.delegate.onTimestampUpdated(str, j);
  }

  @Override
  public void setAudioEnabled(String linkRoomController, boolean isHost) {
    this.delegate.setAudioEnabled(linkRoomController, isHost);
  }

  @Override
  public void setCameraEnabled(String linkRoomController, boolean z) {
    this.delegate.setCameraEnabled(linkRoomController, z);
  }

  @Override
  public void setMicMuted(String str, boolean z) {
    this.delegate.setMicMuted(str, z);
  }

  @Override
  @LinkCoreCallback
  public void onExtraInfo(Map<String, String> map) {
    this.delegate.onExtraInfo(map);
  }

  @Override
  @LinkCoreCallback
  public void setLayoutFlags(String linkSession, boolean z, boolean z2) {
    this.delegate.setLayoutFlags(linkSession, z, z2);
  }

  @Override
  public void onApplyResult(String str, GuestInfo guestInfo, StreamInfo streamInfo) {
    this.delegate.onApplyResult(str, guestInfo, streamInfo);
  }

  @Override
  public void onInviteResponse(long j, GuestInfo guestInfo, GuestPermission guestPermission) {
    this.delegate.onInviteResponse(j, guestInfo, guestPermission);
  }

  @Override
  public void onInviteSent(long j, GuestInfo guestInfo) {
    this.delegate.onInviteSent(j, guestInfo);
  }

  @Override
  public void onInviteCanceled(long j, GuestInfo guestInfo) {
    this.delegate.onInviteCanceled(j, guestInfo);
  }

  /**
   * The only forwarder that returns a value: the delegate's GroupEventListener is returned as is,
   * null included.
   */
  @Override
  public GroupEventListener getLinkState(LinkRoomController linkRoomController) {
    return this.delegate.getLinkState(linkRoomController);
  }

  /**
   * Reply-invite group messages delivered to this listener arrive here, while those built in
   * onJoinGroupDirect skip this method and go to the delegate directly.
   */
  @Override
  public void onReplyInviteGroup(LinkRoomController linkRoomController, ReplyInviteGroupMessage replyInviteGroupMessage) {
    this.delegate.onReplyInviteGroup(linkRoomController, replyInviteGroupMessage);
  }

  @Override
  public void onReplyInvite(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    this.delegate.onReplyInvite(linkRoomController, replyInviteMessage);
  }

  @Override
  public void onDirectJoin(LinkRoomController linkRoomController, DirectJoinMessage directJoinMessage) {
    this.delegate.onDirectJoin(linkRoomController, directJoinMessage);
  }

  @Override
  public void onJoinRoomDirect(LinkRoomController linkRoomController, JoinRoomDirectMessage joinRoomDirectMessage) {
    this.delegate.onJoinRoomDirect(linkRoomController, joinRoomDirectMessage);
  }

  @Override
  public void onError(LinkRoomController linkRoomController, LinkCoreError linkCoreError) {
    this.delegate.onError(linkRoomController, linkCoreError);
  }

  @Override
  public void onLinkResult(LinkRoomController linkRoomController, boolean z, LinkCoreError linkCoreError) {
    this.delegate.onLinkResult(linkRoomController, z, linkCoreError);
  }

  @Override
  public void onStateError(LinkStateChangeContext linkStateChangeContext) {
    this.delegate.onStateError(linkStateChangeContext);
  }

  @Override
  public void onInvite(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    this.delegate.onInvite(linkRoomController, inviteMessage);
  }

  @Override
  public void onInviteAlt(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    this.delegate.onInviteAlt(linkRoomController, inviteMessage);
  }

  @Override
  public void onReplyInviteAlt(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    this.delegate.onReplyInviteAlt(linkRoomController, replyInviteMessage);
  }

  @Override
  public void onPermitApply(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    this.delegate.onPermitApply(linkRoomController, permitApplyMessage);
  }

  @Override
  public void onPermitApplyAlt(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    this.delegate.onPermitApplyAlt(linkRoomController, permitApplyMessage);
  }

  @Override
  public void onPermitApplyGroup(LinkRoomController linkRoomController, PermitApplyGroupMessage permitApplyGroupMessage) {
    this.delegate.onPermitApplyGroup(linkRoomController, permitApplyGroupMessage);
  }

  @Override
  public void onCustomLink(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    this.delegate.onCustomLink(linkRoomController, i, linkRoleInfo, str, customLinkMessage);
  }

  @Override
  public void onCustomLinkAlt(LinkRoomController linkRoomController, int i, CustomLinkTypeInfo customLinkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    this.delegate.onCustomLinkAlt(linkRoomController, i, customLinkTypeInfo, str, customLinkMessage);
  }

  @Override
  public void onCustomLinkLegacy(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    this.delegate.onCustomLinkLegacy(linkRoomController, i, linkRoleInfo, str, customLinkMessage);
  }

  @Override
  public void onGroupChange(LinkRoomController linkRoomController, GroupChangeMessage groupChangeMessage) {
    this.delegate.onGroupChange(linkRoomController, groupChangeMessage);
  }

  @Override
  public void onInviteGroup(LinkRoomController linkRoomController, InviteGroupMessage inviteGroupMessage) {
    this.delegate.onInviteGroup(linkRoomController, inviteGroupMessage);
  }

  @Override
  public void onApplyGroup(LinkRoomController linkRoomController, ApplyGroupMessage applyGroupMessage) {
    this.delegate.onApplyGroup(linkRoomController, applyGroupMessage);
  }

  @Override
  public void onApply(LinkRoomController linkRoomController, ApplyMessage applyMessage) {
    this.delegate.onApply(linkRoomController, applyMessage);
  }

  @Override
  public void onCancelApply(LinkRoomController linkRoomController, CancelApplyMessage cancelApplyMessage) {
    this.delegate.onCancelApply(linkRoomController, cancelApplyMessage);
  }

  @Override
  public void onCancelApplyGroup(LinkRoomController linkRoomController, CancelApplyGroupMessage cancelApplyGroupMessage) {
    this.delegate.onCancelApplyGroup(linkRoomController, cancelApplyGroupMessage);
  }

  @Override
  public void onCancelInvite(LinkRoomController linkRoomController, CancelInviteMessage cancelInviteMessage) {
    this.delegate.onCancelInvite(linkRoomController, cancelInviteMessage);
  }

  @Override
  public void onCancelInviteGroup(LinkRoomController linkRoomController, CancelInviteGroupMessage cancelInviteGroupMessage) {
    this.delegate.onCancelInviteGroup(linkRoomController, cancelInviteGroupMessage);
  }

  @Override
  public void onChannelCreated(LinkRoomController linkRoomController, CreateChannelMessage createChannelMessage) {
    this.delegate.onChannelCreated(linkRoomController, createChannelMessage);
  }

  /**
   * The two Integer arguments are forwarded as given, null included, with no unboxing that could
   * throw.
   */
  @Override
  public void onChannelDestroyed(LinkRoomController linkRoomController, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    this.delegate.onChannelDestroyed(linkRoomController, destroyChannelMessage, num, num2);
  }

  @Override
  public void onP2PGroupChange(LinkRoomController linkRoomController, P2PGroupChangeMessage p2PGroupChangeMessage) {
    this.delegate.onP2PGroupChange(linkRoomController, p2PGroupChangeMessage);
  }

  /**
   * The argument order differs between onIndexedEvent, where the int comes first, and onSeatEvent,
   * where the controller comes first; each keeps the order the delegate declares.
   */
  @Override
  public void onIndexedEvent(int i, LinkRoomController linkRoomController) {
    this.delegate.onIndexedEvent(i, linkRoomController);
  }

  @Override
  public void onSeatEvent(LinkRoomController linkRoomController, int i) {
    this.delegate.onSeatEvent(linkRoomController, i);
  }

  @Override
  public void onIntPairEvent(LinkRoomController linkRoomController, int i, int i2) {
    this.delegate.onIntPairEvent(linkRoomController, i, i2);
  }

  @Override
  public void onLinkRequest(LinkRoomController linkRoomController, LiveConfig4 liveConfig4) {
    this.delegate.onLinkRequest(linkRoomController, liveConfig4);
  }

  @Override
  public void onLeave(LinkRoomController linkRoomController, LeaveMessage leaveMessage) {
    this.delegate.onLeave(linkRoomController, leaveMessage);
  }

  @Override
  public void onLeaveGroup(LinkRoomController linkRoomController, LeaveGroupMessage leaveGroupMessage) {
    this.delegate.onLeaveGroup(linkRoomController, leaveGroupMessage);
  }

  @Override
  public void onKickOut(LinkRoomController linkRoomController, KickOutMessage kickOutMessage) {
    this.delegate.onKickOut(linkRoomController, kickOutMessage);
  }

  @Override
  public void onEventSimple(LinkRoomController linkRoomController) {
    this.delegate.onEventSimple(linkRoomController);
  }

  @Override
  public void onEventSimpleAlt(LinkRoomController linkRoomController) {
    this.delegate.onEventSimpleAlt(linkRoomController);
  }

  @Override
  public void onUnknownEvent() {
    this.delegate.onUnknownEvent();
  }

  @Override
  public void onSessionEnded() {
    this.delegate.onSessionEnded();
  }

  @Override
  public void onFatalError(LinkStateChangeContext linkStateChangeContext) {
    this.delegate.onFatalError(linkStateChangeContext);
  }

  @Override
  public void onStringPair(LinkRoomController linkRoomController, String str, String str2) {
    this.delegate.onStringPair(linkRoomController, str, str2);
  }

  @Override
  public void onStringPairAlt(LinkRoomController linkRoomController, String str, String str2) {
    this.delegate.onStringPairAlt(linkRoomController, str, str2);
  }

  @Override
  public void onStringChanged(LinkRoomController linkRoomController, String str) {
    this.delegate.onStringChanged(linkRoomController, str);
  }

  @Override
  public void onUserCustomMessage(LinkRoomController linkRoomController, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    this.delegate.onUserCustomMessage(linkRoomController, linkUser, customLinkMessage);
  }

  @Override
  public void onLongEvent(long j, LinkRoomController linkRoomController) {
    this.delegate.onLongEvent(j, linkRoomController);
  }

  /**
   * The map is passed by reference, so the delegate works on the caller's own instance.
   */
  @Override
  public void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    this.delegate.onMicPositionUpdate(map);
  }

  @Override
  public void onRefresh() {
    this.delegate.onRefresh();
  }

  @Override
  public void onClear() {
    this.delegate.onClear();
  }

  @Override
  public void onCountChanged(int i, int i2) {
    this.delegate.onCountChanged(i, i2);
  }

  @Override
  public void onPositionChanged(int i, LinkErrorInfo linkErrorInfo) {
    this.delegate.onPositionChanged(i, linkErrorInfo);
  }

  @Override
  public void onStringEvent(LinkRoomController linkRoomController, String str) {
    this.delegate.onStringEvent(linkRoomController, str);
  }

  @Override
  public void onStringOnly(String str) {
    this.delegate.onStringOnly(str);
  }

  @Override
  public void onListMessage(RustLinkerBiz rustLinkerBiz, ListChangeMessage listChangeMessage) {
    this.delegate.onListMessage(rustLinkerBiz, listChangeMessage);
  }

  @Override
  public void onAvatarUpdated(Avatar avatar, String str) {
    this.delegate.onAvatarUpdated(avatar, str);
  }

  @Override
  public void onReset() {
    this.delegate.onReset();
  }

  @Override
  public void onStateUpdated(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    this.delegate.onStateUpdated(linkRtcStateChangeContext);
  }

  /**
   * The volume list is forwarded without copying, so the delegate receives the same List instance.
   */
  @Override
  public void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    this.delegate.onVolumeUpdate(list);
  }

  @Override
  public void onEventBase(LinkRoomController linkRoomController) {
    this.delegate.onEventBase(linkRoomController);
  }

  /**
   * Last forwarder; like all the others, it does nothing before or after the delegate call.
   */
  @Override
  public void onStarted() {
    this.delegate.onStarted();
  }
}
