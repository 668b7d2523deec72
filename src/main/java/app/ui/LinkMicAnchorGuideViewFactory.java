/*
 * Converts an anchor-guide message into a tray item and chooses the item class by the message's
 * guide type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;

public final class LinkMicAnchorGuideViewFactory implements CommentTrayMessageConverter {
   @Override
   public final ChatMessage toTray(BaseMessage message) {
      LinkMicAnchorGuideMessage guideMessage = (LinkMicAnchorGuideMessage)message;
      int guideType = guideMessage.guideType;
      // Types 4, 9 and 6 get LinkMicAnchorGuideDefaultItem, and any other value, for example 5,
      // gets LinkMicAnchorGuideItem.
      if (guideType != 4 && guideType != 9 && guideType != 6) {
         return new LinkMicAnchorGuideItem(guideMessage);
      }

      return new LinkMicAnchorGuideDefaultItem(guideMessage);
   }
}
