/*
 * Builds the base message and sets its read status to 1; a null base result, for a null
 * conversation, stays null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class ReadStatusMsgFactory extends BaseFakeMsgFactory {
   @Override
   public final ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content) {
      ChatMessage4 message = super.createMessage(conversation, promptContext, content);
      if (message != null) {
         message.setReadStatus(1);
         return message;
      }
      return null;
   }
}
