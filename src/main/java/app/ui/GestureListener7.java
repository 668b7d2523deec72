package app.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

import holders.AppContextHolder8;

/**
 * Handles fling and scroll gestures for switching top tabs in the camera UI
 */
public final class GestureListener7 extends TouchEventAdapter {

    public final ShootTopTapComponent controller;

    public GestureListener7(ShootTopTapComponent controller) {
        this.controller = controller;
    }

    /**
     * Returning true consumes the fling. Gates run in order: busy camera or shoot, hidden tabs,
     * missing events, active recording, gesture adapters, then the built-in horizontal swipe.
     */
    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Check if gesture detection is disabled
        if (this.controller.getCameraApiComponent().getCameraState().isBusy() ||
                this.controller.getCameraApiComponent().isCameraBusy() ||
                this.controller.getShootComponent().isShootBusy()) {
            return false;
        }

        // Check if tab container is visible
        if (!this.controller.tabView.isVisible()) {
            // Exception: allow swipes in ABROLL mode
            if (this.controller.currentMode != TabType3.ABROLL) {
                // Only ABROLL keeps flings while the tab view is hidden; every other mode drops
                // them here.
                return false;
            }
        }

        if (start == null || end == null) {
            return (Object) this instanceof AppContextHolder8;
        }

        // Disable swipes during recording
        if (this.controller.getShortVideoContext().getRecordDuration() != 0L) {
            return false;
        }

        // Try to handle the gesture through registered gesture adapters
        GestureAdapter2 gestureAdapter1 = this.controller.getGestureApiComponent().
                getGestureAdapter(1);
        // Adapter 1 runs before adapter 6; the first that returns true ends the fling, so this
        // order sets their priority.
        if (gestureAdapter1 != null) {
            if (gestureAdapter1.onFling(start, end, velocityX, velocityY)) {
                return true;
            }
        }

        GestureAdapter2 gestureAdapter2 = this.controller.getGestureApiComponent().
                getGestureAdapter(6);
        if (gestureAdapter2 != null) {
            if (gestureAdapter2.onFling(start, end, velocityX, velocityY)) {
                return true;
            }
        }

        // Handle left-to-right swipe
        if (end.getX() > start.getX() &&
                Math.abs(start.getX() - end.getX()) > Math.abs(start.getY() - end.getY())) {
            // Check if left-to-right swipe is disabled
            SwipeInterceptor swipeHandler = this.controller.getSwipeHandler();
            // A predicate answering true for this direction blocks the swipe; a null handler or
            // null predicate lets it through.
            if (swipeHandler != null) {
                Function1<SwipeDirection2, Boolean> visibilityPredicate = swipeHandler.getVisibilityPredicate();
                if (visibilityPredicate != null &&
                        visibilityPredicate.invoke(SwipeDirection2.LEFT_TO_RIGHT)) {
                    return false;
                }
            }
            // Both branches pass end before start; only the direction guard above differs between
            // them.
            return this.controller.handleSwipe(end, start);
        }

        // Handle right-to-left swipe
        if (start.getX() > end.getX() &&
                Math.abs(end.getX() - start.getX()) > Math.abs(start.getY() - end.getY())) {
            // Check if right-to-left swipe is disabled
            SwipeInterceptor swipeHandler = this.controller.getSwipeHandler();
            if (swipeHandler != null) {
                Function1<SwipeDirection2, Boolean> visibilityPredicate = swipeHandler.getVisibilityPredicate();
                if (visibilityPredicate != null &&
                        visibilityPredicate.invoke(SwipeDirection2.RIGHT_TO_LEFT)) {
                    return false;
                }
            }
            return this.controller.handleSwipe(end, start);
        }

        // Reached when vertical travel matches or exceeds horizontal, e.g. start and end at the
        // same x.
        return false;
    }

    /**
     * Unlike onFling, a hidden tab view blocks scrolls in every mode, ABROLL included.
     */
    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        // Check if gesture detection is disabled
        if (this.controller.getCameraApiComponent().getCameraState().isBusy() ||
                this.controller.getCameraApiComponent().isCameraBusy() ||
                this.controller.getShootComponent().isShootBusy()) {
            return false;
        }

        // Check if tab container is visible
        if (!this.controller.tabView.isVisible()) {
            return false;
        }

        if (start == null || end == null) {
            return false;
        }

        // Disable scrolls during recording
        if (this.controller.getShortVideoContext().getRecordDuration() != 0L) {
            return false;
        }

        // Try to handle the gesture through registered gesture adapters
        GestureAdapter2 gestureAdapter1 = this.controller.getGestureApiComponent().
                getGestureAdapter(1);
        if (gestureAdapter1 != null) {
            if (gestureAdapter1.onScroll(start, end, distanceX, distanceY)) {
                return true;
            }
        }

        // Past the adapters, horizontal-dominant scrolls are consumed without switching tabs: dx
        // 40, dy 10 gives true; dx 10, dy 40 gives false.
        GestureAdapter2 gestureAdapter2 = this.controller.getGestureApiComponent().
                getGestureAdapter(6);
        if (gestureAdapter2 != null) {
            if (gestureAdapter2.onScroll(start, end, distanceX, distanceY)) {
                return true;
            }
        }

        // If scroll is more horizontal than vertical, consume it
        return Math.abs(start.getX() - end.getX()) > Math.abs(start.getY() - end.getY());
    }
}
