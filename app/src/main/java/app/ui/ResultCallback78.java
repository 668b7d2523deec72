package app.ui;

import java.util.Map;

/**
 * A single callback that receives the send-message params together with a string-to-string map.
 */
public interface ResultCallback78 {

    void onResult(SendMessageApiParams sendMessageApiParams, Map<String, String>map);

}
