/*
 * Turns fake message content into a chat message sent as the current user and tied to a given
 * conversation; subclasses call this method and then adjust the result.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public class BaseFakeMsgFactory implements FakeMsgFactory {
   @Override
   public ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content) {
      // A null conversation yields null and nothing is built; subclasses rely on this by passing
      // the null straight through.
      if (conversation != null) {
         // The sender is the current user, with the user id string parsed to a long.
         MessageBuilder builder = new MessageBuilder(CastLongProtector.parseLong(CurrentUserHelperKt.getCurrentUserId()), CurrentUserHelperKt.getCurrentSecUid());
         builder.msgType(content.getMsgType());
         // The content object itself is serialized as JSON with the shared card Gson instance.
         builder.content(GsonProtectorUtils.toJson(CardDataSerializer.GSON, content));
         ChatMessage4 message = builder.build();
         message.setMsgStatus(5);
         // Copying the conversation id, short id and type ties the message to that conversation.
         message.setConversationId(conversation.getConversationId());
         message.setConversationShortId(conversation.getConversationShortId());
         message.setConversationType(conversation.getConversationType());
         message.setIndexInConversationV2(-1L);
         return message;
      }
      return null;
   }
}
