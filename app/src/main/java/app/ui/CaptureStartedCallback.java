/*
 * Single-method callback fired when camera capture has started; implementations decide the
 * reaction.
 */
package app.ui;

public interface CaptureStartedCallback {
    void onCaptureStarted();
}
