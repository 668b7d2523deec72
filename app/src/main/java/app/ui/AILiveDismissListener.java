/*
 * Declares a single finish callback for dismiss listeners.
 */
package app.ui;

public interface AILiveDismissListener extends ComponentMarker {
    void onFinish();
}
