/*
 * Callback contract that receives one reported key and value per call.
 */
package app.ui;

public interface ReportCallback {
    void onReport(String key, String value);
}
