/*
 * Sets each view-pager tab's title from the BulletinEmojiTab at the same position in the list.
 * Tabs of type 1 get a fixed resource string and a click listener bound to the assem. All other
 * tabs show their name and count.
 */
package app.ui;

import app.listener.ViewClickListener;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil.BulletinEmojiDetailViewViewpagerAssem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiTab;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class BulletinEmojiTabBinder implements ResultCallback37 {
   public final BulletinEmojiDetailViewViewpagerAssem assem;
   public final List<BulletinEmojiTab> tabs;

   public BulletinEmojiTabBinder(List<BulletinEmojiTab> tabs, BulletinEmojiDetailViewViewpagerAssem assem) {
      this.tabs = tabs;
      this.assem = assem;
   }

   public void bindViewHolder(Tab2 tab, int position) {
      // Tab positions must line up with the list, because the position indexes straight into it.
      BulletinEmojiTab emojiTab = ListProtector.get(this.tabs, position);
      BulletinEmojiDetailViewViewpagerAssem currentAssem = this.assem;
      if(emojiTab.getTabType() == 1) {
         // The string is resolved through the tab layout's context.
         tab.setTitle(currentAssem.getTabLayout().getContext().getString(R.string.een));
         TabView2 tabView = tab.view;
         // Skipped when the tab has no view yet, so that tab gets no click listener in this call.
         if(tabView != null) {
            ClickHelper.setOnClickListener(tabView, new ViewClickListener(currentAssem, 207));
         }

      } else {
         // A tab named "Like" with count 12 gets the title "Like 12".
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append(emojiTab.getTabName());
         builder.append(' ');
         builder.append(emojiTab.getCount());
         tab.setTitle(StringBuilderUtils.build(builder));
      }
   }
}
