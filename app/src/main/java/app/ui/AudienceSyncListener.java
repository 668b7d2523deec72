/*
 * Callback for named events, reported either alone or with string-to-string parameters.
 */
package app.ui;

import java.util.Map;

public interface AudienceSyncListener {
    void onEvent(String eventName);
    void onEventWithParams(String eventName, Map<String, String> params);
}
