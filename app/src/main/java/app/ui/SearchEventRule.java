/*
 * Contract for per-event parameter checks: isEventSupported picks the event names a rule handles,
 * validate checks their params, and the getters expose the last failure.
 */
package app.ui;

import org.json.JSONObject;

public interface SearchEventRule {
    String getErrorMsg();

    String getEventName();

    boolean isEventSupported(String eventName, JSONObject params);

    boolean validate(String eventName, JSONObject params);
}
