/*
 * Reports a click on the AI group shot template panel as an analytics event. The event goes
 * through a sender that is obtained once from a service locator.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

import java.util.Map;

import kotlin.Pair;

public final class GroupShotTracker2 {
    public static final JsonEventSenderHost analytics = ServiceLocator15.instance.provide();

    // Chat type 0 is reported as a private chat, 3 as a group chat.
    public static void trackTemplatePanelClick(String fromType,
                                               AIGroupShotEntry entryFrom, Integer chatType, EnterSource5 enterSource) {
        // A null chat type, or any value other than 0 or 3, is sent as null. entryFrom and
        // enterSource must not be null, because both are read directly.
        Pair[] pairs = new Pair[]{new Pair("enter_from", fromType), new Pair("enter_method", entryFrom.getEntryName()), new Pair("chat_type", chatType != null ? (chatType.intValue() == 0 ? "private" : (chatType.intValue() == 3 ? "group" : null)) : null), new Pair("action", enterSource.getEvent())};
        Map params = MapUtilsKt.mapOfPairs(pairs);
        analytics.sendEvent("click_ai_group_shot_template_panel", params);
    }
}
