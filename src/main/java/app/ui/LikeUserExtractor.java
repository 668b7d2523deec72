/*
 * Singleton filter for LikeMessage: the user and the public-area common data both come from the
 * message, and every like is shown inline whether or not it is expanded.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

public final class LikeUserExtractor extends PublicScreenMessageFilter {
   public static final LikeUserExtractor INSTANCE = new LikeUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((LikeMessage)message).user;
   }

   @Override
   public final boolean isShownInline(BaseMessage message, boolean expanded) {
      return true;
   }

   @Override
   public final PublicAreaMessageCommon getPublicAreaCommon(BaseMessage message) {
      return ((LikeMessage)message).publicAreaMessageCommon;
   }
}
