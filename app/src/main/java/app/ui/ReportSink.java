/*
 * Accepts a named event plus string key-value parameters to be reported.
 */
package app.ui;

import java.util.Map;

public interface ReportSink {
   void report(String event, Map<String, String> params);
}
