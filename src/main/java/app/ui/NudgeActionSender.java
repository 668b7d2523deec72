/*
 * Sends a quick-reaction interaction when a sticker is dismissed, choosing the path by the
 * nudgeType given at construction. Types 1 and 2 go through the IM nudge-and-streak service as a
 * nudge carrying reference info built from any pending reply message, which is then cleared. Types
 * 3 and 4 go through the light interaction platform service with tracking parameters built from
 * the room's session. The conversation id is read from the session once, in the constructor, and
 * reused for every dismissal, and any other type sends nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore;

import java.util.Map;

public final class NudgeActionSender implements StickerDismissListener {
  /**
   * Captured once from the session at construction, so each send uses the id the room had then.
   */
  public final String conversationId;

  public final ChatCommonHierarchyData roomState;
  public final LifecycleOwner owner;
  /**
   * Selects the branch in onDismiss; values outside 1 to 4 make dismissal a no-op.
   */
  public final int nudgeType;

  public NudgeActionSender(SocialActionBarDataFetchAssem owner, ChatCommonHierarchyData state, int type) {
    this.owner = owner;
    roomState = state;
    nudgeType = type;
    conversationId = state.sessionInfo.getConversationId();
  }

  @Override
  public void onDismiss() {
    // types 1 and 2 send a nudge, 3 and 4 send a streak
    boolean isSparkAction = 1 <= nudgeType && 2 >= nudgeType;
    if (isSparkAction) {
      // Type 1 sends the NUDGE name and type 2 sends NUDGE_BACK.
      String sparkActionCode = nudgeType != 1
          ? (nudgeType != 2 ? "" : InteractionName.NUDGE_BACK.getValue())
          : InteractionName.NUDGE.getValue();
      // The pending reply must be fetched before it is cleared, or the nudge would lose the
      // message its reference info is built from.
      ReplyingMessageContainer replyingContainer = ServiceLocator.getIMService(false)
          .getReplyingMsgService()
          .getReplyingMessage(conversationId, owner);
      ServiceLocator.getIMService(false)
          .getReplyingMsgService()
          .clearReplyingMessage(conversationId, owner);
      ReferenceInfo referenceInfo = MessageDraftUtils.buildReferenceInfo(replyingContainer);
      INudgeOrStickerSender nudgeSender = ServiceLocator.getIMService(false)
          .getImNudgeAndStreakService();
      // A null sender id is replaced with an empty string before it goes into the request.
      String singleChatFromUserId = roomState.sessionInfo.getSingleChatFromUserId();
      NudgeRequest nudgeRequest =
          new NudgeRequest(
              FrequencyControlType.NO_FREQUENCY_CONTROL,
              NudgeScene.ACTION_BAR,
              false,
              null,
              null,
              singleChatFromUserId != null ? singleChatFromUserId : "",
              null,
              referenceInfo,
              92);
      String sessionId = conversationId;
      // Only type 2, the nudge-back, sends with this flag set.
      boolean isSparkLike = nudgeType == 2;
      String interactionType = InteractionType.QUICK_REACTION.getValue();
      InteractionInfo interactionInfo = new InteractionInfo(interactionType, sparkActionCode);
      MessageParams messageParams =
          new MessageParams(
              roomState.sessionInfo.getEnterFromForMob(),
              roomState.sessionInfo.getEnterMethod(),
              interactionInfo,
              null,
              roomState.sessionInfo.getInboxSearchPosition(),
              roomState.sessionInfo.getInboxSearchCellType(),
              roomState.sessionInfo.getInboxSearchTabName(),
              null,
              ChatRoomEventTrackingStore.INSTANCE.getTrackingParams(roomState.sessionInfo.getUuid()),
              136);
      nudgeSender.sendNudge(nudgeRequest, isSparkLike, sessionId, messageParams, null, null);

    } else if (4 == nudgeType || 3 == nudgeType) {
      String actionType = 3 == nudgeType ? InteractionName.STREAK.getValue() :
          (4 == nudgeType ? InteractionName.STREAK_BACK.getValue() : "");

      boolean isReplyToUser = 4 == nudgeType;


      SessionInfo sessionInfo = roomState.sessionInfo;
      // Type 4 replies with SPARK_BACK_V1 and type 3 starts with SPARK_V1; the light interaction
      // name comes from that spark type.
      SparkType sparkType = isReplyToUser ? SparkType.SPARK_BACK_V1 : SparkType.SPARK_V1;
      String lightInteractionType = sparkType.getLightInteractionName();

      EventParamsBuilder<String, String> builder = new EventParamsBuilder<>();
      // Room tracking parameters are added first and the interaction keys after them, tagging the
      // event as coming from spark.
      builder.putAll(ChatRoomEventTrackingStore.INSTANCE.getTrackingParams(roomState.sessionInfo.getUuid()));
      builder.put("interaction_type", InteractionType.QUICK_REACTION.getValue());
      builder.put("interaction_name", actionType);
      builder.put("message_from", "spark");
      Map<String, String> params = builder.build();

      // The sender id is passed as read, without the empty-string substitution used in the nudge
      // branch.
      ServiceManager.get()
          .getService(ILightInteractionPlatformService.class)
          .sendLightInteraction(
              lightInteractionType,
              conversationId,
              sessionInfo.getSingleChatFromUserId(),
              null,
              params,
              null,
              null,
              null,
              null,
              null,
              null
          );
    }
  }
}
