/*
 * Converts a battle notice into a tray item and chooses the item class by the notice type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;

public final class LinkMicBattleNoticeViewFactory implements CommentTrayMessageConverter {
   @Override
   public final ChatMessage toTray(BaseMessage message) {
      LinkMicBattleNoticeMessage noticeMessage = (LinkMicBattleNoticeMessage)message;
      int noticeType = noticeMessage.noticeType;
      // Types 0, 4 and 5 fall back to LinkMicBattleDefaultItem, and any other value, including 3
      // and 6, gets LinkMicBattleNoticeItem.
      if (noticeType != 0 && noticeType != 4 && noticeType != 5) {
         return new LinkMicBattleNoticeItem(noticeMessage);
      }

      return new LinkMicBattleDefaultItem(noticeMessage);
   }
}
