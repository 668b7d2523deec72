/*
 * Singleton filter for XGGoodsOrderMessage that returns the user carried in the message and
 * ignores the user it is given.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.XGGoodsOrderMessage;

public final class GoodsOrderUserExtractor extends PublicScreenMessageFilter<XGGoodsOrderMessage> {
   public static final GoodsOrderUserExtractor INSTANCE = new GoodsOrderUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((XGGoodsOrderMessage)message).user;
   }
}
