/*
 * Callbacks for a touched selection handle and for each position the handle reports.
 */
package app.ui;

import android.view.MotionEvent;

public interface HandleTouchListener {
    void onHandleTouch(SelectionHandle handle, MotionEvent event);

    void onHandleMoved(int x, int y, boolean isStart, boolean isMoving);
}
