/*
 * Callback that receives a report made of an integer code, a name and a value.
 */
package app.ui;

public interface EventReportCallback {
    void onReport(int code, String name, String value);
}
