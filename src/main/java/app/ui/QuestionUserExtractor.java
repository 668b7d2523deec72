/*
 * Singleton filter for QuestionMessage that returns the user nested in the message's question and
 * ignores the user it is given.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.QuestionMessage;

public final class QuestionUserExtractor extends PublicScreenMessageFilter<QuestionMessage> {
   public static final QuestionUserExtractor INSTANCE = new QuestionUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((QuestionMessage)message).question.user;
   }
}
