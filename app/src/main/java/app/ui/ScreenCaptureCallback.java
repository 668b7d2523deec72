/*
 * Screen-capture callback; ScreenCaptureListener4 implements it by posting an event.
 */
package app.ui;

public interface ScreenCaptureCallback {
    void onScreenCaptured();
}
