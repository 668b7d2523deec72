/*
 * Two callbacks, one for each vertical swipe direction SwipeGestureLayout detects.
 */
package app.ui;

public interface SwipeGestureListener2 {
    void onSwipeDown();
    void onSwipeUp();
}
