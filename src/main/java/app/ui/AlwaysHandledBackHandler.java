/*
 * Gesture gate that answers true to every query, so gesture handling, swipe-back, back presses and
 * slide-out all report as handled.
 */
package app.ui;

public final class AlwaysHandledBackHandler implements GestureGateBase {

    @Override
    public final boolean canHandleGesture() {
        return true;
    }

    @Override
    public final boolean allowSwipeBack(boolean it) {
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final boolean canSlideOut() {
        return true;
    }
}
