/*
 * Frame layout that passes every touch event to the held controller's scale detector first, then
 * to its tap detector.
 */
package app.ui;

import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class GestureFrameLayout3 extends FrameLayout {

    public final GestureControllerHolder holder;

    public GestureFrameLayout3(ActivityHost2 activity, GestureControllerHolder holder) {
        super(activity);
        this.holder = holder;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        CameraGestureController controller = holder.gestureController;
        controller.scaleDetector.onTouchEvent(event);
        controller.gestureDetector.handleTouchEvent(event);
        // Returning true consumes every event, including the initial down, so the move and up
        // events that follow keep arriving here.
        return true;
    }
}
