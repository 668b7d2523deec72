/*
 * Tray item for portal messages that has no description text; its user is the lucky person from a
 * PortalFinish payload, following the same rule as PortalLuckyPersonExtractor.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.PortalMessage;

public final class PortalMessageItem extends PublicAreaMessageItem<PortalMessage> {
   @Override
   public final CharSequence getDescription() {
      return null;
   }

   @Override
   public final User getUser() {
      BaseMessage message = (BaseMessage)this.message;
      // instanceof is false for a null payload, so that case also returns null.
      if (((PortalMessage)message).payload instanceof PortalMessage.PortalFinish) {
         return ((PortalMessage.PortalFinish)((PortalMessage)message).payload).luckyPerson;
      } else {
         return null;
      }
   }

   public PortalMessageItem(PortalMessage message) {
      super(message);
   }
}
