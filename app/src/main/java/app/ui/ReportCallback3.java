/*
 * Callback that receives a report target's host and path, plus whether the report succeeded.
 */
package app.ui;

public interface ReportCallback3 {
    void onResult(String host, String path, boolean success);
}
