/*
 * Provider for type 6 that supplies the shared QR code content of type 1040. Its fake-message
 * check mirrors QrCodeMsgDeleteRule, with the same store lookup, IM validity check and setting;
 * counts are fixed at 3 maximum, 2 minimum and 6 pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.Set;

public final class QrCodeMsgInsertRule implements InlineMsgProvider {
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
      // Missing session info or a missing conversation gives false here, unlike
      // GroupCreationMsgRule, which returns true for a missing conversation.
      if (info == null) {
         return false;
      } else {
         ConversationStoreFactory storeFactory = ConversationStore2.Companion;
         ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
         storeFactory.getClass();
         Conversation3 conversation = ConversationStoreFactory.getStore(bizType).getConversationById(info.getConversationId());
         if (conversation == null) {
            return false;
         } else {
            boolean isValid = ServiceRegistry5.getImService().isValid(conversation);
            // Keyed by conversation id and current user, and false when unset.
            boolean needInsertQrCodeMsg = ServiceRegistry5.getSettings().getBoolean("group_chat_insert_qr_code_msg", conversation.getConversationId(), CurrentUserHelperKt.getCurrentUserId(), false);
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("check before insert qr code msg: ").append(isValid && needInsertQrCodeMsg)
                    .append(" isValid: ").append(isValid).append(", needInsertQrCodeMsg: ").append(needInsertQrCodeMsg)
                    .append(", sessionUUid:").append(info.getUuid()));
            // Once a conversation is found this is the exact negation of
            // QrCodeMsgDeleteRule.canClear, so exactly one of the two is true: valid with the
            // setting on gives false here and true there, and any other pair gives true here.
            return !isValid || !needInsertQrCodeMsg;
         }
      }
   }

   @Override
   public final void reset() {
   }

   @Override
   public final FakeMsgContent createFakeContent(ChatPromptContext promptContext) {
      // Returns the shared singleton, so every call yields the same content object.
      return GroupQrCodeMsgContent.INSTANCE;
   }
}
