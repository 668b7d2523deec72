/*
 * Single readiness query; SerializedEvent uses it to decide whether it is enabled.
 */
package app.ui;

public interface CaptureReadyCheck {
    boolean isReady();
}
