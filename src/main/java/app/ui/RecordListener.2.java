/*
 * Callback OutreachCacheHandler calls after saving a report item; it takes no arguments.
 */
package app.ui;

public interface RecordListener {
    void onRecordUpdated();
}
