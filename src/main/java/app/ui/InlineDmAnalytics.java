/*
 * Sends inline DM option analytics: a show event and a click event built from a scene's platform
 * and scene strings, plus a fixed click_report event. Each parameter set is first collected into
 * an ArrayMap through arrayMapOf.
 */
package app.ui;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class InlineDmAnalytics {
    public static final int ZERO_ID = 0;

    /**
     * When two pairs share a first value, the later one overwrites the earlier. An empty argument
     * gives an empty map.
     */
    public static ArrayMap arrayMapOf(Pair... pairs) {
        ArrayMap map = new ArrayMap<>();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    // 上报 chat_type:group统一
    public static void reportInlineDmOptionClick(InlineDmScene scene, String chatType, int flags) {
        // flags: each set bit replaces the matching argument with its default value
        String type = (flags & 2) != 0 ? "group" : chatType;
        if ((flags & 4) != 0) {
            ServiceLocator.instance.getAnalytics();
        }
        // Unlike the show event, this one always carries action "click" and never a conversation
        // id.
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("chat_type", type);
        pairs[1] = new Pair<>("enter_from", "chat");
        pairs[2] = new Pair<>("platform", scene.platform);
        pairs[3] = new Pair<>("scene", scene.scene);
        pairs[4] = new Pair<>("action", "click");
        ArrayMap params = arrayMapOf(pairs);
        JsonEventSender.trackEventAll("click_inline_dm_option", params);
    }

    /**
     * Sends a fixed click_report event with chat_type "group", enter_from "chat" and enter_method
     * "dm_inline"; it takes no inputs.
     */
    public static void reportClickReport() {
        ServiceLocator.instance.getAnalytics();
        JsonEventSender.trackEventAll("click_report",
                arrayMapOf(new Pair<>("chat_type", "group"), new Pair<>("enter_from", "chat"),
                new Pair<>("enter_method", "dm_inline")));
    }

    // 上报 chat_type:group统一
    public static void reportShowInlineDmOption(InlineDmScene scene, String chatType, String cid, int flags) {
        // flags: each set bit replaces the matching argument with its default value
        if ((flags & 2) != 0) {
            chatType = "group";
        }
        if ((flags & 4) != 0) {
            cid = null;
        }
        if ((flags & 8) != 0) {
            ServiceLocator.instance.getAnalytics();
        }
        // Example: CameraMsgIdRecorder passes flags 14 (bits 2, 4 and 8), which gives chat_type
        // "group" and drops any cid that was passed.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("chat_type", chatType);
        pairs[1] = new Pair<>("enter_from", "chat");
        pairs[2] = new Pair<>("platform", scene.platform);
        pairs[3] = new Pair<>("scene", scene.scene);
        ArrayMap map = arrayMapOf(pairs);
        // The four base fields are copied into a LinkedHashMap, and conversation_id is appended
        // only when cid is non-null.
        HashMap params = new LinkedHashMap<>(map);
        if (cid != null) {
            params.put("conversation_id", cid);
        }
        JsonEventSender.trackEventAll("show_inline_dm_option", params);
    }
}
