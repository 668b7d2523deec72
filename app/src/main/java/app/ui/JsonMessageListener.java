/*
 * Listener receiving a message type string together with its JSON data.
 */
package app.ui;

import org.json.JSONObject;

/**
 * JSON 消息监听器
 */
public interface JsonMessageListener {
    void onMessage(String type, JSONObject data);
}
