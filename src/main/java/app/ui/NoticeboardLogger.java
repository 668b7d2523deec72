/*
 * Sends a livesdk_multi_function_call_result analytics event for the noticeboard function, with
 * fixed target-type and moderator fields plus the given action, drop reason and error code.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NoticeboardLogger {
    public static final int LOG_TAG_VERSION = 0;

    public static void logCallResult(ActionFunction action, DropReason dropReason, String str, String str2) {
        // LinkedHashMap keeps the parameters in insertion order.
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("function_name", "noticeboard");
        linkedHashMap.put("action_detail", action.toString());
        linkedHashMap.put("to_user_type", "anchor");
        linkedHashMap.put("drop_reason", dropReason.toString());
        linkedHashMap.put("error_code", str);
        String str3 = "";
        // A null error message becomes an empty string, while the error code is put exactly as
        // given.
        if (str2 != null) {
            str3 = str2;
        }
        linkedHashMap.put("error_msg", str3);
        linkedHashMap.put("is_moderator", "0");
        LiveEvent event = LiveEventFactory.createEvent("livesdk_multi_function_call_result");
        event.putAllParams(linkedHashMap);
        event.send();
    }
}
