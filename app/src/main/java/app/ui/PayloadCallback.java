/*
 * Callback taking a title and a map of named values to report.
 */
package app.ui;

import java.util.Map;

public interface PayloadCallback {
    void report(String title, Map<String, Object> data);
}
