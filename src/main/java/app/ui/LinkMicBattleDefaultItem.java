/*
 * Tray item for a battle notice that reports itself expandable and returns null for both
 * description and user; LinkMicBattleNoticeViewFactory picks it for notice types 0, 4 and 5.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;

public final class LinkMicBattleDefaultItem extends PublicAreaMessageItem<LinkMicBattleNoticeMessage> {
   @Override
   public boolean isExpandable() {
      return true;
   }

   @Override
   public CharSequence getDescription() {
      return null;
   }

   @Override
   public User getUser() {
      return null;
   }

   public LinkMicBattleDefaultItem(LinkMicBattleNoticeMessage message) {
      super(message);
   }
}
