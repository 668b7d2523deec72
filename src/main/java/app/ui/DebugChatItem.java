/*
 * Chat list entry that opens debug tools. It never shows itself: isHidden returns true and, on
 * regression test builds, opens the tools as it does so. Refresh opens them only when the
 * inherited conversation has an id.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.dm.tools.debug.IDmToolsDebugService;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebugChatItem extends ChatListItem {
   public final int iconRes;
   public final int titleRes;

   /**
    * Passes null as the third superclass argument and fixes the title and icon resources.
    */
   public DebugChatItem(Activity activity, ChatListDataWrapper dataWrapper) {
      super(activity, dataWrapper, null);
      this.titleRes = R.string.jtd;
      this.iconRes = R.raw.icon_3pt_heart;
   }

   @Override
   public int getIconRes() {
      return this.iconRes;
   }

   @Override
   public int getStyle() {
      return 0;
   }

   @Override
   public int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public boolean isHidden() {
      if (ToolUtils.buildConfig.isRegressionTest()) {
         ((IDmToolsDebugService)ServiceManager.get().getService(IDmToolsDebugService.class)).showDebugTools();
      }

      return true;
   }

   @Override
   public void refresh() {
      Conversation conversation = this.conversation;
      if (conversation != null && conversation.getConversationId() != null) {
         ((IDmToolsDebugService)ServiceManager.get().getService(IDmToolsDebugService.class)).showDebugTools();
      }
   }
}
