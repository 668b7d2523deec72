/*
 * Component contract with callbacks for when capture starts and when it stops.
 */
package app.ui;

public interface LayoutCaptureApi extends ComponentMarker {
    void onCaptureStart();

    void onCaptureStop();
}
