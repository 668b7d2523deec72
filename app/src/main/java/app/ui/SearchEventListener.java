/*
 * Contract for filtering event names and then tracking a JSON event.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface SearchEventListener {
    boolean shouldTrack(String str);

    void track(JSONObject jSONObject, Map map);
}
