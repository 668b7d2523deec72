/*
 * Contract for sending named JSON events, building an EventTracker from a map, and getGaid's
 * Boolean-String pair.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public interface AnalyticsBridge {
    void sendEvent(String eventName, JSONObject json);

    EventTracker createTracker(Map map);

    Pair<Boolean, String> getGaid(Context context);
}
