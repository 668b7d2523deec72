/*
 * Reports an inbox message cell event built from an action type, extra parameters and the cached
 * session id.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class InboxMessageReporter {
    public final static void reportInboxMessage(String actionType, Map extraParams) {
        Map params = MapUtilsKt.mutableMapOf(new Pair("action_type", actionType));
        // Applied after action_type, so an extras entry with that key replaces the argument.
        params.putAll(extraParams);
        String sessionId = FeedConfigHolder2.cachedValue;
        if (sessionId == null) {
            sessionId = "";
        }
        // Written last, so it overrides any inbox_session_id in the extras; an empty string is
        // used when none is cached.
        params.put("inbox_session_id", sessionId);
        ServiceLocator15.instance.ensureReady();
        EventTracker43.trackEventAll("inbox_message_cell", params);
    }
}
