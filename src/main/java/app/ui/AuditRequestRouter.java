/*
 * Logs a click_audit_request analytics event and then opens the audit request screen through
 * SmartRouter for one group conversation. The short id must parse as a long. The event carries
 * enter_from, enter_method, the request count as a string and the current user's id. The route
 * gets the parsed id, the request count and enter_from.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import kotlin.Pair;

public final class AuditRequestRouter {

      public static void openAuditRequest(Context context, int initialRequestSize, String shortId, String enterFrom, String enterMethod) {
            long conversationId;
            SmartRoute smartRoute;
            try {
                  conversationId = CastLongProtector.parseLong(shortId);
            } catch (NumberFormatException e) {
                  return;
            }
            IMGroupChatDetailAnalytics.INSTANCE.sendEvent("click_audit_request", new Pair[]{new Pair<>("enter_from", enterFrom), new Pair<>("enter_method", enterMethod), new Pair<>("request_num", String.valueOf(initialRequestSize))}, ServiceLocator15.INSTANCE.getCurrentUserId());
            SmartRoute buildRoute = SmartRouter.buildRoute(context, "//im/detail/audit_request");
            buildRoute.withParam("conv_short_id", conversationId);
            buildRoute.withParam("initial_request_size", initialRequestSize);
            buildRoute.withParam("enter_from", enterFrom);
            smartRoute = buildRoute;
            smartRoute.open();
      }
}
