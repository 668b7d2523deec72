/*
 * Declares the gesture operations a handler provides: touch, fling and scroll processing, command
 * dispatch with a direction flag, interactive and scrollable switches, and a reset.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * Gesture handler
 */
public interface GestureHandler4 {
    boolean onTouch(MotionEvent event);

    void onCommand(String cmd, boolean isForward);

    void setInteractive(boolean interactive);

    boolean onFling(MotionEvent e1, MotionEvent e2, float distanceY);

    void reset();

    void setScrollable(boolean scrollable);

    boolean isGestureEnabled();

    boolean onScroll(float distanceX, float distanceY);
}
