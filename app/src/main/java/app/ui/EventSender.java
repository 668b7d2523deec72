/*
 * Contract for sending one named analytics event with string parameters.
 */
package app.ui;

import java.util.Map;

public interface EventSender {
    void sendEvent(String event, Map<String, String> params);
}
