/*
 * Gesture operator that lets a vertical drag resize the control area of a SlideAdjustGuide's
 * preview host. consumeScroll decides whether a drag starts, using the event stored by
 * onGestureEnd, and sets the dragging flag. consumeRotation then moves the control top by the
 * gesture offset, within height bounds widened by the touch slop. onLongPressEvent commits the new
 * height when an up or cancel action arrives during a drag, and it always clears the stored event.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.List;

import gesture.GestureEvent;

public final class DragGestureHandler extends BaseTrackOperator {
    public final SlideAdjustGuide slideAdjustGuide;
    public final int priorityValue;
    /**
     * Set when consumeScroll accepts a drag; cleared only when an up or cancel action reaches
     * onLongPressEvent.
     */
    public boolean dragging;
    /**
     * Last event from onGestureEnd; null until one arrives and after each onLongPressEvent.
     */
    public MotionEvent lastEvent;

    public DragGestureHandler(SlideAdjustGuide slideAdjustGuide) {
        super();
        this.slideAdjustGuide = slideAdjustGuide;
        this.priorityValue = SlideOutPriority.ADJUST_CANVAS.getPriority();
    }

    public final int getPriority() {
        return this.priorityValue;
    }

    public final void onGestureEnd(MotionEvent motionEvent) {
        this.lastEvent = motionEvent;
    }

    public final boolean consumeScroll(GestureEvent scaleHandleEvent, float pageY, float pageX) {
        // Resets the drag start to the origin before any check, so the reset happens even when
        // this returns false.
        this.slideAdjustGuide.previewHost.dragStart = this.slideAdjustGuide.previewHost.dragOrigin;
        if (!this.slideAdjustGuide.previewHost.getDraggable()) {
            return false;
        }
        MotionEvent motionEvent = this.lastEvent;
        float f = 0;
        // With no stored event the difference is 0, which passes the >= 0 test. For example,
        // stored y 500 and pageX 480 give 20, so the drag is refused if the control height is
        // within maxControlHeight. A drag proceeds when the difference is negative or the control
        // area already exceeds the max.
        if ((motionEvent != null ? motionEvent.getY() : pageX) - pageX >= f && this.slideAdjustGuide.previewHost.getControlAreaHeight() <= this.slideAdjustGuide.maxControlHeight) {
            return false;
        }
        this.dragging = true;
        // Scrolls without the flag that PanelStateNotifier passes as true once settled.
        this.slideAdjustGuide.scrollPanelToSelected(false);
        return true;
    }

    public final boolean consumeRotation(GestureEvent scaleHandleEvent) {
        if (scaleHandleEvent == null) {
            return false;
        }
        PointF pointF = scaleHandleEvent.offset;
        if (pointF == null) {
            return false;
        }
        float top = this.slideAdjustGuide.previewHost.getControlLayout().getTop();
        float f = pointF.y;
        // New top is the control layout top plus the vertical offset, truncated to int; for
        // example, top 800.0 and offset -30.6 give 769.
        int i = (int) (top + f);
        int height = this.slideAdjustGuide.previewHost.getHeight();
        int handleHeight = this.slideAdjustGuide.previewHost.handleHeight;
        int touchSlop = this.slideAdjustGuide.previewHost.touchSlop;
        // Only move while the control top stays between its lowest and highest allowed positions
        if (height - (this.slideAdjustGuide.maxControlHeight + touchSlop) <= i) {
            // With view height 2000, max 1200, min 300 and slop 10, the allowed range for the top
            // is 790 to 1710.
            if (i <= this.slideAdjustGuide.previewHost.getHeight() - (this.slideAdjustGuide.minControlHeight - touchSlop)) {
                this.slideAdjustGuide.previewHost.move(i, (int) f);
                return true;
            }
        }
        // Returns true even when the top is out of range, so the gesture is consumed without
        // moving.
        return true;
    }

    public final void onLongPressEvent(MotionEvent motionEvent) {
        Integer num;
        if (this.dragging) {
            // 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL. A null event maps to null,
            // which is not in the list, so nothing is committed.
            List asList = ListUtils9.asList(new Integer[]{3, 1});
            if (motionEvent != null) {
                num = Integer.valueOf(motionEvent.getActionMasked());
            } else {
                num = null;
            }
            if (ListUtils10.contains(asList, num)) {
                this.dragging = false;
                this.slideAdjustGuide.previewHost.commit(this.slideAdjustGuide.getHeightListenerHolder());
            }
        }
        // Cleared on every call, dragging or not, so the next consumeScroll falls back to its
        // pageX argument.
        this.lastEvent = null;
    }
}
