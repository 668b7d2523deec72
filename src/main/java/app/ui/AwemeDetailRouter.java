/*
 * Opens a video detail page from a chat. It records the open with the recent tracker and builds a
 * deep link from the item id. It then adds chat-source parameters and an optional flag taken from
 * configuration, and opens the route at once.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class AwemeDetailRouter {
    public static final AwemeDetailRouter INSTANCE = new AwemeDetailRouter();

    public static void openAwemeDetail(Context context, String awemeId, String conversationId, String traceId) {
        String str = awemeId;
        RecentAwemeTracker.recordDetailOpened(str, 0, 6);
        SmartRoute smartRoute = SmartRouter.buildRoute(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://aweme/detail/").append(awemeId)));
        // use_saf is added only when the group helper key is enabled. Full enablement sends 1 and
        // takes priority over partial enablement, which sends 2; with neither, the parameter is
        // left out.
        if (SafConfigHolder.isEnabled(SafConfigKeys.GROUP_HELPER)) {
            if (SafConfigHolder.isSafEnabledAll()) {
                smartRoute.withParam("use_saf", 1);
            } else if (SafConfigHolder.isSafEnabledPartial()) {
                smartRoute.withParam("use_saf", 2);
            }
        }
        smartRoute.withParam("refer", "chat");
        smartRoute.withParam("video_from", "from_chat");
        smartRoute.withParam("enter_method", "click_inline_dm_reply_msg");
        smartRoute.withParam("key_from_chat_room_playing", true);
        smartRoute.withParam("key_from_chat_room_real_aid", str);
        smartRoute.withParam("conversation_id", conversationId);
        // A null trace id is sent as an empty string under to_uid, so the parameter is always
        // present.
        smartRoute.withParam("to_uid", traceId == null ? "" : traceId);
        smartRoute.open();
    }
}
