/*
 * Declares a callback contract for reporting caught exceptions and numeric decisions paired with
 * JSON results.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface IntelligentEventReporter {

    void reportException(Exception exception, String detail, Map<String, String> error);

    void reportResult(Integer decision, JSONObject resultJson);

}
