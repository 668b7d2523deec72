/*
 * Logger that discards every message, whether it arrives as three JSON objects or as a level, text
 * and map.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class NoOpLiveLogger implements LiveLogger {
    @Override
    public final void logJson(JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
    }

    @Override
    public final void log(int i, String str, Map map) {
    }
}
