/*
 * Cleanup rule for the top QR code message: canClear finds the session's conversation in the
 * social IM store, asks the IM service whether it is valid, and reads the per-conversation QR code
 * setting. getUuid returns the fixed UUID that GroupChatTopQrMsgFactory stamps, and
 * clearFakeMessage does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.Set;

public final class QrCodeMsgDeleteRule implements FakeMessageCleanupRule {
   @Override
   public final Set<Integer> getTypes() {
      return null;
   }

   @Override
   public final boolean canClear(ChatPromptContext promptContext) {
      SessionInfo info = SessionInfoHelper.getSessionInfo(promptContext);
      // Missing session info, or a conversation not found in the store, both give false.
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
            // The setting is read for this conversation and the current user, defaulting to false.
            boolean needInsertQrCodeMsg = ServiceRegistry5.getSettings().getBoolean("group_chat_insert_qr_code_msg", conversation.getConversationId(), CurrentUserHelperKt.getCurrentUserId(), false);
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("check before delete qr code msg: ").append(!isValid && needInsertQrCodeMsg)
                    .append(", isValid: ").append(isValid).append(", needInsertQrCodeMsg: ").append(needInsertQrCodeMsg)
                    .append(", sessionUUid:").append(info.getUuid()));
            // Returns true only when both hold: valid with the setting on gives true, while valid
            // with it off, or invalid with it on, gives false.
            return isValid && needInsertQrCodeMsg;
         }
      }
   }

   @Override
   public final void clearFakeMessage(ChatPromptContext promptContext) {
   }

   @Override
   public final String getUuid(ChatPromptContext promptContext) {
      return "group_chat_top_qr_message_uuid";
   }
}
