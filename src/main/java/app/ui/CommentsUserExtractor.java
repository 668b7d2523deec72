/*
 * Singleton filter for CommentsMessage that reports the message's own user and ignores the user it
 * is given.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.CommentsMessage;

public final class CommentsUserExtractor extends PublicScreenMessageFilter<CommentsMessage> {
   public static final CommentsUserExtractor INSTANCE = new CommentsUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      // An argument that is not a CommentsMessage fails this cast.
      return ((CommentsMessage)message).user;
   }
}
