/*
 * Callback that receives the active and changed flags together with a RecordResult.
 */
package app.ui;

public interface RecordingStatusCallback {
    void onRecordingStatusChanged(boolean active, boolean changed, RecordResult recordResult);
}
