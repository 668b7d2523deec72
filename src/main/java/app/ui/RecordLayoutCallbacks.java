/*
 * Callbacks a record layout fires: readiness check, record start and end, pause, cancel, preview
 * start, mode change, scroll offset and gesture end.
 */
package app.ui;

public interface RecordLayoutCallbacks {

    void onCancel();

    void onGestureEnd();

    boolean isReady();

    void onModeChanged(boolean enabled);

    void onPause();

    void onPreviewStart();

    void onRecordEnd(boolean isCompleted);

    void onRecordStart();

    void onScrollOffset(float x, float y);

    void setListener(CountdownMode type);

}
