/*
 * Callback that receives an event name with its string parameters.
 */
package app.ui;

import java.util.Map;

public interface InboxEventSink {
    void logEvent(String name, Map<String, String> params);
}
