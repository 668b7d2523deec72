/*
 * Routes three listener callbacks into one three-argument callback of event name, JSON body and
 * string parameters, passing null for whichever part a given callback lacks.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class EventCallbackAdapter implements EventListener20, EventCallbackMarker {
    public final ThreeArgCallback<String, JSONObject, Map<String, String>, Unit> callback;

    public EventCallbackAdapter(ThreeArgCallback<? super String, ? super JSONObject, ? super Map<String, String>, Unit> callback) {
        this.callback = (ThreeArgCallback<String, JSONObject, Map<String, String>, Unit>) (ThreeArgCallback) callback;
    }

    @Override
    public void onEvent(String eventName) {
        // A bare event name arrives with both the JSON and the map set to null.
        this.callback.invoke(eventName, null, null);
    }

    @Override
    public final void onEvent(String str, JSONObject jSONObject) {
        this.callback.invoke(str, jSONObject, null);
    }

    @Override
    public final void onEventWithParams(String str, Map<String, String> params) {
        this.callback.invoke(str, null, params);
    }
}
