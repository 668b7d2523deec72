/*
 * A listener for swipe progress fractions, plus active and enabled state changes.
 */
package app.ui;

public interface SwipeListenerC {
    void onSwipeProgress(float fraction);

    void onSwipeStateChanged(boolean active);

    void onSwipeEnabledChanged(boolean enabled);
}
