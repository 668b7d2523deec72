/*
 * Singleton filter for PortalMessage that reports the lucky person only when the payload is a
 * PortalFinish; any other payload, including null, gives no user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.PortalMessage;

public final class PortalLuckyPersonExtractor extends PublicScreenMessageFilter<PortalMessage> {
   public static final PortalLuckyPersonExtractor INSTANCE = new PortalLuckyPersonExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      MessagePayload payload = ((PortalMessage)message).payload;
      return !(payload instanceof PortalMessage.PortalFinish) ? null : ((PortalMessage.PortalFinish)payload).luckyPerson;
   }
}
