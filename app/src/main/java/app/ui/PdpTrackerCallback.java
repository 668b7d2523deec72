/*
 * Receives a tracker's error events, its named events with their parameter maps, and exceptions it
 * raises.
 */
package app.ui;

import java.util.Map;

public interface PdpTrackerCallback {
    void onError(ErrorEvent errorEvent);

    void onEvent(String str, Map<String, ? extends Object> map);

    void onException(Exception exc);
}
