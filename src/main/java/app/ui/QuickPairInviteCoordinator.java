/*
 * Coordinates the invited side of quick pair cohosting. It turns a random match link message into
 * an invite request sent through the multi-host service, and records the link id when a join reply
 * accepts. A quick pair invite takes the group invite route when the play type is 1 and the plain
 * invite route otherwise, attaching different extras for each. Results reach the caller's
 * onSuccess and onFailure through a QuickPairInvitedCoordinator that wraps them with this
 * coordinator.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLeagueQuickPairUseIMSourceTypeSetting;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickPairInviteCoordinator
  extends BaseCoordinator
  implements InvitedCoordinator
{
  public QuickPairInviteCoordinator(QuickCoHostContext context)
  {
    super(context);
  }

  @Override
  public final Set getAllowedStates()
  {
    return ArrayUtils
      .toSet(new CoHostStatus[] {
        CoHostStatus.NONE,
        CoHostStatus.WAITED, CoHostStatus.PREPARED
      });
  }
  
  @Override
  public final void onLinkMessage(LinkMessage message) {}
  
  @Override
  public final void onJoinReply(MHJoinReplyMessage message, Function0<Unit> onSuccess, Function0<Unit> onFailure)
  {
    // replyType 1 counts as acceptance, and its link id is saved on the shared model before
    // onSuccess runs, so the callback can read it. Any other value calls only onFailure.
    if (message.replyType == 1) {
      context.getModel().linkId = message.linkId;
      if (onSuccess != null) {
        onSuccess.invoke();
      }
    } else {
      if (onFailure != null) {
        onFailure.invoke();
        return;
      }
    }
  }
  
  @Override
  public final void handleQuickPairInvite(LinkMessage message, Function0<Unit> onSuccess, Function0<Unit> onFailure)
  {
    User targetUser = null;
    LinkerRandomMatchContent matchContent = message.randomMatchContent;
    // Room id, user id and match id default to 0, 0 and an empty string when the message carries
    // no match content.
    long targetRoomId = 0L;

    if (matchContent != null) {
      targetRoomId = matchContent.roomId;
      targetUser = matchContent.user;
    }
    long targetUserId = targetUser != null ? targetUser.getId() : 0L;
    
    Long channelId = matchContent != null ? matchContent.innerChannelId : null;
    
    String matchId = matchContent != null && matchContent.matchId != null ? matchContent.matchId : "";
    
    long groupId = 0L;
    int playType = 0;

    // Group channel id and play type come from the match only when applying is allowed. Otherwise
    // both stay 0, which forces the plain invite route.
    boolean allowApply = context.isApplyAllowed();
    if (allowApply && matchContent != null) {
      groupId = matchContent.groupChannelId;
      playType = matchContent.playType;
    }
    else if (allowApply && matchContent != null) {
      playType = matchContent.playType;
    }
    LinkerRandomMatchContent randomMatchContent = ((LinkMessage) message).randomMatchContent;

    int vendor;
    if (randomMatchContent != null) {
      // The match's source type selects the invite type; without match content it is QUICK_MATCH.
      vendor = ModeResolver2.resolve((int) randomMatchContent.sourceType).value;
    }
    else {
      vendor = InviteType2.QUICK_MATCH.value;
    }
    
    // The trace records the apply flag, group id and play type through QuickPairInviteAction.
    LinkMicSessionApi builder = TraceFactory.newTrace("MultiHostGuestUserManager", "quick_cohost");
    builder.withCallback(
      "quickPairInvite",
      new QuickPairInviteAction(allowApply, groupId, playType)
    );
    
    // The inner channel id, or 0 when absent. A nonzero value selects the cross arch log line, and
    // the value is also passed to InviteRequest.
    long userId = (channelId != null) ? channelId : 0L;
    
    String sessionId = context.getSessionId();
    boolean isVideoType1 = (playType == 1);
    
    if (userId != 0L) {
      Logger.debug("QuickPairInvitedCoordinator", StringBuilderUtils.build(
          StringBuilderUtils.newBuilder().append("use cross Arch begin quickpair invite, innerChannelId = ").append(userId)));
    } else {
      Logger.debug("QuickPairInvitedCoordinator", "use multi Arch begin quick pair invite");
    }
    
    int isVideoType1Value = isVideoType1 ? 1 : 0;
    HashMap extra = new HashMap();
    // With the IM source type setting off, invite_type falls back to QUICK_MATCH whatever the
    // match said.
    if (!LiveCoHostLeagueQuickPairUseIMSourceTypeSetting.INSTANCE.isEnable()) {
      vendor = InviteType2.QUICK_MATCH.value;
    }
    // Example: playType 2 gives 0 here, so the extras carry vendor 12, invite_type, match_type 1
    // and the match id as both algo_request_id and match_id. playType 1 instead sends user_info
    // and source_type.
    if (isVideoType1Value == 0) {
      extra.put("vendor", 12);
      extra.put("sec_to_user_id", "");
      extra.put("invite_type", vendor);
      extra.put("match_type", 1);
      extra.put("algo_request_id", matchId);
      extra.put("session_id", sessionId);
      extra.put("match_id", matchId);
    } else {
      if (targetUser != null) {
        extra.put("user_info", CohostUtils2.toUserInfo(targetUser));
      }
      extra.put("source_type", vendor);
    }
    
    // Records the invitee id and clears its stored info before the request is sent.
    EventTracker19.lastInviteeId = targetUserId;
    EventTracker19.lastInviteeInfo = null;
    

    // The invite timeout comes from the cohost invite timeout setting.
    long inviteTimeout = MtCoHostInviteTimeOutSetting.INSTANCE.getValue();
    ArrayList tagList = new ArrayList();
    tagList.add("invite_quick_pair");
    
    InviteRequest inviteRequest = new InviteRequest(
        isVideoType1Value, targetRoomId, targetUserId,
        userId, groupId, inviteTimeout, null, extra, "invite_quick_pair",
        tagList, 64
    );

    QuickPairInvitedCoordinator quickPairInviteResultCallback = new QuickPairInvitedCoordinator(onSuccess, this,
        onFailure);


    // playType 为 1 时走群组邀请链路，否则走普通邀请链路
    if (isVideoType1) {
      LiveInteractServices.getMultiHostService().inviteGroup(inviteRequest, quickPairInviteResultCallback);
    } else {
      LiveInteractServices.getMultiHostService().invite(inviteRequest, quickPairInviteResultCallback,
          SecondaryRoute.INSTANCE);
    }
  }
}
