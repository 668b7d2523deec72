/*
 * Builds the local intro card message for a conversation. Unlike the base factory it uses the
 * FakeMessage builder with no sender, serializes only the card carried by ChatIntroFakeMsgContent,
 * and stamps a fixed UUID plus a local-index flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;

public final class CreatorIntroMsgFactory extends BaseFakeMsgFactory {
   @Override
   public final ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content) {
      ChatMessage4 message = null;
      Object cardContent = null;
      if (conversation != null) {
         // For any other content type cardContent stays null, and null is what gets serialized as
         // the body.
         if (content instanceof ChatIntroFakeMsgContent) {
            ChatIntroFakeMsgContent introContent = (ChatIntroFakeMsgContent) content;
            cardContent = introContent.cardContent;
         }

         MessageBuilder builder = new FakeMessage.Builder();
         builder.msgType(content.getMsgType());
         builder.content(GsonUtils6.toJson(cardContent, false));
         message = builder.build();
         // This UUID equals the one CreatorIntroUuidRule.getUuid returns.
         message.setUuid("dm_b2c_creator_chat_intro_msg_uuid");
         message.setMsgStatus(5);
         message.setConversationId(conversation.getConversationId());
         message.setConversationShortId(conversation.getConversationShortId());
         message.setConversationType(conversation.getConversationType());
         message.setIndexInConversationV2(-1L);
         message.addLocalExt("s:message_index_is_local", "1");
      }
      return message;
   }
}
