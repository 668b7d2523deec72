/*
 * Event logging contract used by EventLogHelper and StickerWaitTimeReporter. Events are named by a
 * tag or event string and carry JSON or map payloads, sometimes together with a level, a status
 * code or a float value. It also declares an isEnabled query.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface EventLogger18 {

        void logEventPair(String tag, JSONObject obj1, JSONObject obj2);
        void logWithFloat(float val, String key1, String key2);
        void logLevel(String event, int level, JSONObject obj, Boolean flag);
        void logLevelFallback(String event, int level, JSONObject obj, Boolean flag);
        void logException(String event, Throwable t);
        void logEventTriple(String tag, JSONObject obj1, JSONObject obj2);
        void logSimpleEvent(String tag);
        void logEventWithData(String tag, JSONObject obj);
        void logEventMap(String tag, Map<String, String> map);
        void logEventFull(String tag, int level, JSONObject obj1, JSONObject obj2);
        boolean isEnabled();
        void logStatus(int status, String msg, JSONObject obj);
        void logEventSimple(String tag, JSONObject obj);
        void logEventWithType(String tag, String type, JSONObject data);
}
