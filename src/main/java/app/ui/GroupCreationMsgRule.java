/*
 * Provider for type 6 that supplies the shared group creation content of type 1039. Its
 * fake-message check looks up the session's conversation in the social IM store and reads a
 * per-conversation, per-user setting; counts are fixed at 3 maximum, 2 minimum and 6 pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.Set;

public final class GroupCreationMsgRule implements InlineMsgProvider {
   public final Set<Integer> types = Collections.singleton(6);

   @Override
   public final void bindMessage(ChatPromptContext promptContext, ChatMessage4 message) {
   }

   @Override
   public final int getMaxCount() {
      return 3;
   }

   @Override
   public final int getMinCount() {
      return 2;
   }

   @Override
   public final int getPendingCount() {
      return 6;
   }

   @Override
   public final Set<Integer> getTypes() {
      return this.types;
   }

   @Override
   public final boolean isFakeMessage(ChatPromptContext promptContext) {
      SessionInfo info = SessionInfoHelper.getSessionInfo(promptContext);
      // Without session info the check returns false.
      if (info == null) {
         return false;
      }
      ConversationStoreFactory storeFactory = ConversationStore2.Companion;
      ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
      storeFactory.getClass();
      Conversation3 conversation = ConversationStoreFactory.getStore(bizType).getConversationById(info.getConversationId());
      // A conversation not found in the store returns true before the setting is read.
      if (conversation == null) {
         return true;
      }
      // The setting is keyed by conversation id and current user and defaults to false;
      // canShowCreationMsg is its negation.
      boolean canShowCreationMsg = !ServiceRegistry5.getSettings().getBoolean("group_chat_insert_qr_code_msg", conversation.getConversationId(), CurrentUserHelperKt.getCurrentUserId(), false);
      StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("check before insert group creation msg: ").append(canShowCreationMsg)
              .append(", canShowCreationMsg: ").append(canShowCreationMsg).append(" sessionUUid:").append(info.getUuid()));
      // Negating again returns the setting itself, e.g. an unset setting gives canShowCreationMsg
      // true and a false result, while a set one gives true.
      return !canShowCreationMsg;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final FakeMsgContent createFakeContent(ChatPromptContext promptContext) {
      return GroupCreationMsgContent.INSTANCE;
   }
}
