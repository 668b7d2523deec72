/*
 * Holds the multi-scene component data built from FeedMultiSceneComponentsLoader, and logs
 * multi-scene parse errors as an event that carries the given message.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiSceneParseErrorReporter {
    public static final LazyValue multiSceneDataHolder = LazyFactory.create(new FeedMultiSceneComponentsLoader());

    public static final void reportParseError(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            // If putting the message throws, the exception is logged and the event is still sent.
            jSONObject.put("message", str);
        } catch (JSONException e) {
            ErrorReporter.logException(e);
        }
        EventLogger.logEvent("feed_platform_config_multi_scene_parse_error", jSONObject, null, null);
    }
}
