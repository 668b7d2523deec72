/*
 * Reporting contract covering a named report with string parameters, event names and parameter
 * maps.
 */
package app.ui;

import java.util.Map;

public interface Reporter2 {
    void report(String str, Map<String, String> map);

    void logEvents(String... strArr);

    void logParams(Map<String, String> map);
}
