/*
 * Singleton filter that gives no user and hides every message it handles, whatever the context.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class NullUserExtractor extends PublicScreenMessageFilter {
   public static final NullUserExtractor INSTANCE = new NullUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return null;
   }

   @Override
   public final boolean isVisible(MessageContext context, BaseMessage message) {
      return false;
   }
}
