/*
 * Touch handler that turns a long press into dragging a target view inside its parent. ACTION_DOWN
 * records the start point and posts a LongPressThread on a main-looper handler. A move past the
 * slop before the callback fires cancels the press; after it fires, each move shifts the target's
 * translation by the pointer delta, but only along an axis where the view stays inside the parent.
 * A release with no long press performs a click on the target. The constructor registers the
 * listener on the given view.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class DragTouchListener4 implements View.OnTouchListener {

    public final float touchSlop;
    public final long longPressTimeout;
    /**
     * downPoint holds the raw screen position of the last ACTION_DOWN and lastPoint holds the
     * latest move, so the distance check does not depend on the view's own translation.
     */
    public final TouchPoint2 downPoint = new TouchPoint2();
    public final TouchPoint2 lastPoint = new TouchPoint2();
    public final LongPressThread longPressThread;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * The caller must set this to enable dragging and click forwarding; while it is null, touches
     * only drive the long-press state and onTouch returns false.
     */
    public DraggableTarget draggableTarget;
    /**
     * A move beyond the slop from the down point leaves this false, a move within the slop sets it
     * back to true, and ACTION_UP resets it.
     */
    public boolean tapPending;

    public DragTouchListener4(View view) {
        tapPending = true;
        view.setOnTouchListener(this);
        Context context = view.getContext();
        longPressThread = new LongPressThread(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
        // The threshold is the scaled edge slop in pixels, compared against the straight-line
        // distance from the down point.
        touchSlop = viewConfiguration.getScaledEdgeSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * Removes a posted long-press callback if one is pending, and clears both flags so the next
     * gesture starts with no long press and vibration off until ACTION_DOWN re-enables it.
     */
    public final void cancelLongPress() {
        if (longPressThread.scheduled) {
            handler.removeCallbacks(longPressThread);
            longPressThread.scheduled = false;
        }
        longPressThread.vibrateEnabled = false;
        longPressThread.longPressed = false;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = motionEvent.getRawX();
                downPoint.y = motionEvent.getRawY();
                // The scheduled flag stops a repeated DOWN from posting a second callback; only
                // cancelLongPress clears it, and the run does not.
                if (!this.longPressThread.scheduled) {
                    this.longPressThread.longPressed = false;
                    this.longPressThread.vibrateEnabled = true;
                    BPEAHandler handler = this.handler;
                    ViewUtils5.postDelayed(this.longPressTimeout, handler, this.longPressThread);
                    this.longPressThread.scheduled = true;
                }
                DraggableTarget draggableTarget = this.draggableTarget;
                if (draggableTarget != null) {
                    // Seeding the target's last position here makes the first drag step measure
                    // from the touch-down point.
                    draggableTarget.lastX = motionEvent.getRawX();
                    draggableTarget.lastY = motionEvent.getRawY();
                    // Returning true consumes the DOWN so the view keeps receiving the rest of the
                    // gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.tapPending = false;
                this.lastPoint.x = motionEvent.getRawX();
                this.lastPoint.y = motionEvent.getRawY();
                if (!this.longPressThread.longPressed) {
                    // Example: a down at (100, 100) and a move to (103, 104) give a distance of 5;
                    // if 5 exceeds touchSlop the press is cancelled and the event is not consumed.
                    if (Math.sqrt(Math.pow(this.downPoint.x - this.lastPoint.x, 2.0d) + Math.pow(this.downPoint.y - this.lastPoint.y, 2.0d)) > this.touchSlop) {
                        cancelLongPress();
                        return false;
                    }
                    this.tapPending = true;
                    break;
                } else {
                    DraggableTarget draggableTarget2 = this.draggableTarget;
                    if (draggableTarget2 == null) {
                        break;
                    } else {
                        float rawX = motionEvent.getRawX();
                        float rawY = motionEvent.getRawY();
                        // The deltas are cast to int before use, while the stored last position
                        // keeps the full float value.
                        int deltaX = (int) (rawX - draggableTarget2.lastX);
                        int deltaY = (int) (rawY - draggableTarget2.lastY);
                        draggableTarget2.lastX = rawX;
                        draggableTarget2.lastY = rawY;
                        float x = draggableTarget2.view.getX();
                        float y = draggableTarget2.view.getY();
                        int width = draggableTarget2.view.getWidth();
                        int height = draggableTarget2.view.getHeight();
                        // Each axis is checked on its own. Example: x 50, width 100, parent width
                        // 300 and deltaX 160 give 310 > 300, so X stays put while Y may still
                        // move.
                        if (width + x + deltaX <= draggableTarget2.parent.getWidth() && x + deltaX >= 0.0f) {
                            ViewUtils5.setTranslationX(draggableTarget2.view, draggableTarget2.view.getTranslationX() + deltaX);
                        }
                        if (height + y + deltaY <= draggableTarget2.parent.getHeight() && y + deltaY >= 0.0f) {
                            ViewUtils5.setTranslationY(draggableTarget2.view, draggableTarget2.view.getTranslationY() + deltaY);
                        }
                        return true;
                    }
                }
            case MotionEvent.ACTION_UP:
                // A click fires only when the gesture still counts as a tap and the long press
                // never fired; a long press with no drag gives no click.
                if (this.tapPending && !this.longPressThread.longPressed) {
                    DraggableTarget draggableTarget3 = this.draggableTarget;
                    if (draggableTarget3 != null) {
                        draggableTarget3.view.performClick();
                    }
                }
                cancelLongPress();
                // Resetting tapPending prepares the next gesture, because a move past the slop
                // could have left it false.
                this.tapPending = true;
                break;
            // Any other action, such as ACTION_CANCEL, drops the pending long press without a
            // click.
            default:
                cancelLongPress();
                break;
        }
        return false;
    }
}
