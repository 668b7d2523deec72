/*
 * Decides by activity name whether to intercept, and is told when a screen capture happens.
 */
package app.ui;

public interface ScreenCaptureListener2 {
    boolean shouldIntercept(String activityName);

    void onScreenCaptured();
}
