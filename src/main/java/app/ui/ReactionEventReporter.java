/*
 * Applies a reaction to a message, then builds event parameters and hands them, with the message
 * and current scene, to the reaction analytics service when one is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics;

import java.util.Map;

public final class ReactionEventReporter {
   public static final ReactionEventReporter INSTANCE = new ReactionEventReporter();

   public static final void reportEmojiReaction(
      String type, ChatMessage4 chatMsg, String userId, Conversation3 conversation, ReactionItem reactionKey, String context, Map<String, String> exContextParams
   ) {
      ReactionMessageUpdater.updateReaction(chatMsg.getUuid(), userId, conversation, reactionKey);
      EventParams11<String, String> params = new EventParams11<>();
      params.put("like_method", type);
      EmojiReaction heartEmoji = ChatConstants4.HEART_EMOJI;
      // The emoji_name value is the heart character regardless of the reaction passed in.
      params.put("emoji_name", "\u2764\ufe0f");
      params.put("reaction_type", "emoji");
      // Extra parameters are added after the fixed keys and before enter_method.
      if (exContextParams != null) {
         params.putAll(exContextParams);
      }

      if (context != null) {
         params.put("enter_method", context);
      }

      IIMMessageReactionAnalytics analytics = ReactionAnalyticsHolder.get();
      if (analytics != null) {
         analytics.logReaction(chatMsg, params, ServiceLocator15.INSTANCE.getCurrentScene());
      }
   }
}
