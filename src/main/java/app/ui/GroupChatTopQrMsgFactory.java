/*
 * Builds the base message and stamps it with the fixed UUID that QrCodeMsgDeleteRule reports; a
 * null base result, for a null conversation, is returned as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class GroupChatTopQrMsgFactory extends BaseFakeMsgFactory {
   @Override
   public final ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content) {
      ChatMessage4 message = super.createMessage(conversation, promptContext, content);
      if (message != null) {
         message.setUuid("group_chat_top_qr_message_uuid");
         return message;
      }
      return null;
   }
}
