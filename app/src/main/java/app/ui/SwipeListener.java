/*
 * Callbacks that SwipeDismissLayout2 uses to gate interception and to report swipes and taps.
 */
package app.ui;

public interface SwipeListener {
    boolean canIntercept();

    void onTap();

    void onSwipeEnd();

    void onSwipeStart();
}
