/*
 * Callback contract that receives a status code, a message and a data map.
 */
package app.ui;

import java.util.Map;

public interface BridgeEventListener {
    void onEvent(int status, String message, Map<String, ? extends Object> data);
}
