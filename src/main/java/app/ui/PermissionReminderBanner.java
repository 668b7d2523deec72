/*
 * Single-notice handler for the permission reminder banner, built on one shared ChatPageView.
 * createView fills that page view's top banner with a settings button, a close icon and tip text.
 * canShow allows the banner in debug mode or when the IM privacy setting allows it, and onRelease
 * releases the page view.
 */
package app.ui;

import Y.ACListenerS129S0100000_10;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct;
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.SystemContentExtKt;

public final class PermissionReminderBanner extends AbstractSingleNoticeHandler {
   public final ChatPageView chatPageView;

   public PermissionReminderBanner(ChatPageView chatPageView) {
      super(ChatNoticeType.PERMISSION_REMINDER_BANNER);
      this.chatPageView = chatPageView;
   }

   @Override
   public void onRelease() {
      this.chatPageView.release();
   }

   @Override
   public Object createView(ChatNoticeTaskWrapper task) {
      // The task must be a NoticeDismissInfo; any other wrapper throws ClassCastException.
      NoticeDismissInfo wrapper = (NoticeDismissInfo)task;
      ChatPageView v = this.chatPageView;
      IMNoticeMsgStruct msgStruct = wrapper.msgStruct;
      v.showTopBanner("perm_on_reminder_banner");
      // 0 is View.VISIBLE.
      ViewUtils5.setVisibility(v, 0);
      TuxButton butPermissionReminderSet = v.getTopSetButton();
      if (butPermissionReminderSet != null) {
         ViewUtils5.setOnClickListener(butPermissionReminderSet, new ACListenerS129S0100000_10(v, 155));
         ViewUtils5.setViewVisibility(butPermissionReminderSet, 0);
         IRemindUsersAnalytics.Companion.getClass();
         // The analytics click is recorded when the view is built and the button exists, not when
         // the button is tapped later; a null analytics instance skips it.
         IRemindUsersAnalytics analytics = RemindUsersAnalyticsHolder.getAnalytics();
         if (analytics != null) {
            analytics.trackClick("chat_page", "chat_room", ServiceLocator15.instance.getUserId());
         }
      }

      TuxIconView ivPermissionReminderClose = v.getTopCloseView();
      if (ivPermissionReminderClose != null) {
         ViewUtils5.setIconClickListener(ivPermissionReminderClose, new ACListenerS129S0100000_10(v, 156));
         ViewUtils5.setIconVisibility(ivPermissionReminderClose, 0);
      }

      TuxTextView tvPermissionReminderContent = v.getTopTipText();
      if (tvPermissionReminderContent != null) {
         String tips = SystemContentExtKt.toSystemContent(msgStruct).getTips();
         // A missing tip falls back to an empty string, so setText always receives a non-null
         // value.
         if (tips == null) {
            tips = "";
         }

         tvPermissionReminderContent.setText(tips);
         tvPermissionReminderContent.setTuxFont(42);
         ViewUtils5.setTextVisibility(tvPermissionReminderContent, 0);
      }

      // Every call returns the same page view, so repeated calls reconfigure one view.
      return this.chatPageView;
   }

   @Override
   public Object canShow(ChatNoticeTaskWrapper task, Continuation continuation) {
      // Debug mode skips the privacy-setting check.
      if (this.notice.isDebugMode()) {
         return true;
      } else {
         return IMServiceProvider.getIMService(false).getImPrivacySettings().isAllowed();
      }
   }
}
