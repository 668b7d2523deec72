/*
 * Declares seven callbacks a scale-gesture consumer receives: begin, start, progress, change,
 * finish, cancel and reset.
 */
package app.ui;

public interface GestureScaleListener {
    void onScaleBegin();
    void onScaleChanged(float scaleFactor, ExitReason2 exitReason);
    void onScaleCancel();
    void onScaleFinished(float scaleFactor, int screenSize, boolean flag);
    void onScaleProgress(float scaleFactor, int screenSize);
    void onScaleStart(ExitReason2 exitReason);
    void onGestureReset();
}
