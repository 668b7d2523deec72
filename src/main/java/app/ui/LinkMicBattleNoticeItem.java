/*
 * Tray item for battle notices that has no user and builds its text from the notice type, with a
 * fixed resource id as its layout type.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkMicBattleNoticeItem extends PublicAreaMessageItem<LinkMicBattleNoticeMessage> {
   @Override
   public final User getUser() {
      return null;
   }

   @Override
   public final int getLayoutType() {
      return R.drawable.esz;
   }

   @Override
   public final CharSequence getDescription() {
      // The text depends on noticeType: 3 uses the anchor gift guide's text when the guide and its
      // content are both present, and 6 formats the common guide's display text through
      // EmojiSpanHelper; anything else gives an empty string, so type 3 with a null
      // anchorGiftGuide returns "".
      BaseMessage message = (BaseMessage)this.message;
      if (((LinkMicBattleNoticeMessage)message).noticeType == 3 && ((LinkMicBattleNoticeMessage)message).anchorGiftGuide != null && ((LinkMicBattleNoticeMessage)message).anchorGiftGuide.content != null) {
         return ((LinkMicBattleNoticeMessage)message).anchorGiftGuide.content.text;
      } else if (((LinkMicBattleNoticeMessage)message).noticeType == 6 && ((LinkMicBattleNoticeMessage)message).commonGuide != null) {
         return EmojiSpanHelper.format(((LinkMicBattleNoticeMessage)message).commonGuide.displayText, "");
      } else {
         return "";
      }
   }

   public LinkMicBattleNoticeItem(LinkMicBattleNoticeMessage message) {
      super(message);
   }
}
