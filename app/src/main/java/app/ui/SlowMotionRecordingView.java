/*
 * View contract the countdown observers drive: progress display, countdown end, recording check.
 */
package app.ui;

public interface SlowMotionRecordingView extends ComponentMarker {

    void showCountdown(int progress);

    void onCountdownEnd();

    boolean isRecording();
}
