/*
 * Callback for a user lookup started from the single-chat title bar. When the lookup succeeds and
 * the assem has a host activity, it opens the report dialog for the current session and records a
 * chat-click analytics event. Errors and completion have empty handlers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.report.api.IReportUtils;
import com.ss.android.ugc.aweme.im.service.analytics.IImDmProminenceAnalytics;

public final class ReportClickCallback implements UserQueryCallback {
   public final SingleTitleBarRightAssem titleBarAssem;

   public ReportClickCallback(SingleTitleBarRightAssem assem) {
      this.titleBarAssem = assem;
   }

   @Override
   public void onError(Throwable e) {
   }

   @Override
   public void onSuccess(IMUser user) {
      HostActivity activity = FragmentUtils2.findActivity(this.titleBarAssem);
      // With no host activity, neither the dialog nor the analytics event happens.
      if (activity != null) {
         SingleTitleBarRightAssem assem = this.titleBarAssem;
         IReportUtils.Companion.getClass();
         IReportUtils reportUtils = ReportUtilsHolder.getReportUtils();
         if (reportUtils != null) {
            ChatInfo base = assem.getSessionInfo();
            reportUtils.showReportDialog(new FromSingleSessionInfo(base, "button", "chat", null, "im_page", 8), activity, "7", null, true);
         }

         // The analytics event is sent even when no report utility is available; a null session
         // info sends a null from-user.
         IImDmProminenceAnalytics.Companion.getClass();
         IImDmProminenceAnalytics analytics = ProminenceAnalyticsHolder.getAnalytics();
         if (analytics != null) {
            ChatInfo sessionInfo = assem.getSessionInfo();
            analytics.trackChatClick(sessionInfo != null ? sessionInfo.getFromUser() : null, ChatType2.PRIVATE, ServiceLocator15.instance.getUserId());
         }
      }

   }

   @Override
   public void onFinish() {
   }
}
