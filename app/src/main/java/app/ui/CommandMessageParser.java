/*
 * Turns a JSON push message into a RegionPushCommand, or returns null when the message has no
 * command.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class CommandMessageParser {

    public static RegionPushCommand parse(JSONObject msg) {
        // org.json's optString yields an empty string for a missing key, so an absent "command"
        // takes the null return.
        String command = msg.optString("command");
        boolean commandIsNullOrEmpty = command == null || command.length() == 0;
        if (commandIsNullOrEmpty) {
            return null;
        }
        String reason = msg.optString("reason");
        JSONObject paramsObj = msg.optJSONObject("params");
        // Stays null when "params" is missing or not an object; values go through optString, so
        // numbers become strings, and insertion order follows keys().
        LinkedHashMap<String, String> params = null;
        if (paramsObj != null) {
            params = new LinkedHashMap<>();
            Iterator<String> keys = paramsObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = paramsObj.optString(key);
                params.put(key, value);
            }
        }
        String triggerMsgId = msg.optString("trigger_msg_id");
        return new RegionPushCommand(command, reason, triggerMsgId, params);
    }
}
