/*
 * Singleton filter for DiggMessage that takes the user from the message and marks every such
 * message visible, whatever the context.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.DiggMessage;

public final class DiggUserExtractor extends PublicScreenMessageFilter {
   public static final DiggUserExtractor INSTANCE = new DiggUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((DiggMessage)message).user;
   }

   @Override
   public final boolean isVisible(MessageContext context, BaseMessage message) {
      return true;
   }
}
