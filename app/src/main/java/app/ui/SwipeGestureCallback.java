/*
 * Listener that SwipeInterceptLayout asks whether to intercept, and that it notifies of swipe
 * start, tap and swipe end.
 */
package app.ui;

public interface SwipeGestureCallback {
    boolean canIntercept();

    void onSwipeStart();

    void onTap();

    void onSwipeEnd();
}
