/*
 * A two-argument click handler for group management. Given a non-null context, it logs a click
 * event carrying whether the group has unread audit requests. It then routes to the manage-group
 * page for the captured conversation id. The first argument is never read.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.ManageGroupFragment;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManageGroupEntryLambda extends Lambda implements Function2 {
   public final String conversationId;
   public final long groupId;
   public final GroupStatusListener listener;

   public ManageGroupEntryLambda(String conversationId, long groupId, GroupStatusListener listener) {
      super(2);
      this.conversationId = conversationId;
      this.groupId = groupId;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object view, Object contextArg) {
      Context context = (Context)contextArg;
      String conversationId = this.conversationId;
      long groupId = this.groupId;
      GroupStatusListener listener = this.listener;
      // A null context turns the whole click into a no-op, analytics included; Unit is returned
      // either way.
      if (context != null) {
         IMGroupChatDetailAnalytics analytics = IMGroupChatDetailAnalytics.INSTANCE;
         Pair[] pairs = new Pair[2];
         pairs[0] = new Pair<>("enter_from", "group_setting");
         // A count above zero gives "1" and anything else gives "0", so three pending requests log
         // has_unread_audit_request=1. The listener must be non-null whenever the context is.
         String hasUnread = listener.getUnreadAuditCount(groupId) > 0 ? "1" : "0";
         pairs[1] = new Pair<>("has_unread_audit_request", hasUnread);
         analytics.sendPairsEvent("click_group_management", pairs, ServiceLocator5.instance.getEventTracker());
         String pageId = ManageGroupFragment._pnsPageId;
         SmartRoute route = SmartRouter.buildRoute(context, "//im/new/detail/manage_group");
         // Only the conversation id travels with the route; groupId is used just for the unread
         // count above.
         route.withParam("key_conversation_id", conversationId);
         route.open(3333);
      }

      return Unit.INSTANCE;
   }
}
