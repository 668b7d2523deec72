/*
 * Builds a JSON event for a player action and passes it to the MonitorReporter6 registered in
 * ListenerRegistry4 under ttlive_video_gift_show_link_all. The event holds the current time, the
 * action name, a 0 or 1 flag for whether a state entry exists for the current key, the message id
 * and any extra map entries. Any exception is swallowed, so reporting never reaches the caller.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayEventReporter2 {

    public static final int UNSET = 0;

    public static void report(PlayerAction action, long id, Map map) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("timestamp", System.currentTimeMillis());
            jSONObject.put("event", action.name());
            // Makes sure the PlayerStateHolder4 instance exists; the returned value is not used.
            PlayerStateProvider.getState();
            String key = PlayerStateHolder4.currentKey;
            // player_state is 1 when stateCache has an entry for currentKey, otherwise 0.
            jSONObject.put("player_state", PlayerStateHolder4.stateCache.get(key) == null ? 0 : 1);
            jSONObject.put("message_id", id);
            // A null map adds no extras. Extra keys matching a fixed field replace it. A
            // JSONException stops copying the remaining extras, but the event is still sent.
            if (map != null) {
                try {
                    for (String str : (Set<String>) map.keySet()) {
                        jSONObject.put(str, map.get(str));
                    }
                } catch (JSONException e2) {
                    // fail silently on put
                }
            }
            MonitorReporter6 monitorReporter6 = ListenerRegistry4.getInstance(MonitorReporter6.class);
            // With no reporter registered, the event is built and then dropped.
            if (monitorReporter6 != null) {
                monitorReporter6.report("ttlive_video_gift_show_link_all", jSONObject);
            }
        } catch (Exception e) {
            // fail silently
        }
    }
}
