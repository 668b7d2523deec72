/*
 * Callback that receives a named event with its string key-value parameters.
 */
package app.ui;

import java.util.Map;

public interface NleEventListener {
    void onEvent(String eventName,
                 Map<String, String> param);
}
