/*
 * Static shortcuts that forward events to the event logger, which is fetched once from
 * ServiceLocator30 when the class loads. Each method passes its arguments straight through to one
 * EventLogger18 method.
 */
package app.ui;

import org.json.JSONObject;

public final class EventLogHelper {

    public static final EventLogger18 logger;

    static {
        Object value = EventLogHelper.logger;
        logger = ServiceLocator30.getInstance().getEventLogger();
    }

    public static void logWithLevel(final String event, final int level, final JSONObject obj) {
        // Boolean.TRUE is always passed as the logger's flag argument.
        logger.logLevel(event, level, obj, Boolean.TRUE);
    }

    public static final void logWithTwoKeys(String tag, String event, JSONObject obj) {
        logger.logEventWithType(tag, event, obj);
    }

    public static final void logWithData(String tag, JSONObject obj) {
        logger.logEventWithData(tag, obj);
    }

    public static final void logWithTwoData(String tag, JSONObject obj1, JSONObject obj2) {
        logger.logEventTriple(tag, obj1, obj2);
    }
}
