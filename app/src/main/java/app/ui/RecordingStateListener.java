/*
 * Callback told whether recording is active; RecordControlScene2 ties one to isRecording.
 */
package app.ui;

public interface RecordingStateListener {
    void onStateChanged(boolean isActive);
}
