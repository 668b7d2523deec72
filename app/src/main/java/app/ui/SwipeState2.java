/*
 * Immutable pair of flags: whether a left swipe is allowed, and whether touch-dispatch checking
 * applies.
 */
package app.ui;

public final class SwipeState2 {

    public final boolean allowSwipeLeft;

    public final boolean dispatchTouchCheck;

    public SwipeState2(boolean allowSwipeLeft, boolean dispatchTouchCheck) {
        this.allowSwipeLeft = allowSwipeLeft;
        this.dispatchTouchCheck = dispatchTouchCheck;
    }
}
