/*
 * Converts each QuestionSwitchMessage into a QuestionSwitchItem, and any other message type fails
 * the cast.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.QuestionSwitchMessage;

public final class QuestionSwitchViewFactory implements CommentTrayMessageConverter {
   @Override
   public final ChatMessage toTray(BaseMessage message) {
      return (ChatMessage)(new QuestionSwitchItem((QuestionSwitchMessage)message));
   }
}
