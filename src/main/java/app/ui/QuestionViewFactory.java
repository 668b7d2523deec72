/*
 * Wraps each QuestionMessage in a QuestionItem without branching on type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.QuestionMessage;

public final class QuestionViewFactory implements CommentTrayMessageConverter {
   @Override
   public final ChatMessage toTray(BaseMessage message) {
      return (ChatMessage)(new QuestionItem((QuestionMessage)message));
   }
}
