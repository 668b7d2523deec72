/*
 * Supplies the chat bot white list from the "chat_list_visual_poet_bot_white_list" setting,
 * falling back to a one-element list holding "smart_reply".
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import kotlin.Result;

public final class ChatBotWhiteListProvider {
    public static final List<String> defaultWhiteList = Collections.singletonList("smart_reply");
    public static final ChatBotWhiteListProvider instance = new ChatBotWhiteListProvider();

    public static List getWhiteList() {
        Object result;
        try {
            Object value = SettingsManager2.getPrimaryProvider().getTypedValue(List.class, defaultWhiteList, "chat_list_visual_poet_bot_white_list", false);
            // A value that is not a List throws ClassCastException here, which the catch turns
            // into a failure.
            result = (List) value;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object v;
        if (Result2.isFailure_impl(result)) {
            v = null;
        } else {
            v = result;
        }
        List list = (List) v;
        // Null and failure both lead to defaultWhiteList, so callers never receive null.
        return list == null ? defaultWhiteList : list;
    }
}
