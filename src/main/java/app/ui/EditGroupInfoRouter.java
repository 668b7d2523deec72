/*
 * Sends the edit_group_info analytics event with enter_from and the current user id, then opens
 * the edit-info route through SmartRouter. The route gets the conversation short id, passed
 * unparsed as a string under key_conversation_id, together with enter_from, so the event always
 * precedes navigation.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import kotlin.Pair;

public final class EditGroupInfoRouter {

      public static void openEditInfo(Context context, String shortId, String enterFrom) {
            SmartRoute smartRoute;
            IMGroupChatDetailAnalytics.INSTANCE.sendEvent("edit_group_info", new Pair[]{new Pair<>("enter_from", enterFrom)}, ServiceLocator15.INSTANCE.getCurrentUserId());
            SmartRoute buildRoute = SmartRouter.buildRoute(context, "//im/new/detail/edit_info");
            buildRoute.withParam("key_conversation_id", shortId);
            buildRoute.withParam("enter_from", enterFrom);
            smartRoute = buildRoute;
            smartRoute.open();
      }
}
