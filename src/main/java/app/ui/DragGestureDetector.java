/*
 * Gesture detector for the drag-dismiss image that skips fling handling while the dismiss
 * controller is in state 3.
 */
package app.ui;

import android.view.MotionEvent;

public final class DragGestureDetector extends GestureZoomDetector {
    public final DragDismissController dismissController;

    public DragGestureDetector(DragDismissController dismissController) {
        super(dismissController);
        this.dismissController = dismissController;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (this.dismissController.dismissState == 3) {
            return false;
        }

        // The fling reaches the base class for its effects, but false is returned in every case,
        // so the event is never reported as consumed.
        super.onFling(e1, e2, velocityX, velocityY);
        return false;
    }
}
