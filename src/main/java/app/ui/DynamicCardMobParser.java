/*
 * Reads the JSON string stored under "dynamic_card_mob_map" in a message's local extras and parses
 * it into a Map. It returns null when the string is missing, empty or fails to parse.
 */
package app.ui;

import java.util.Map;

public final class DynamicCardMobParser {
    public static final DynamicCardMobParser INSTANCE = new DynamicCardMobParser();

    public static Map parseMobMap(ChatMessage4 chatMessage4) {
        Object obj;
        String str = (String) chatMessage4.getLocalExt().get("dynamic_card_mob_map");
        if (str == null || str.length() == 0) {
            return null;
        }
        // Any Throwable from parsing becomes a failure result, which is mapped to null rather than
        // thrown to the caller.
        try {
            obj = Result2.constructor_impl((Map) GsonUtils2.fromJson(str, Map.class));
        } catch (Throwable th) {
            obj = Result2.constructor_impl(new ResultFailure(th));
        }
        if (Result2.isFailure_impl(obj)) {
            obj = null;
        }
        return (Map) obj;
    }
}
