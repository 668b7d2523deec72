/*
 * RecyclerView that decides with its parent who handles touches. On a press it forbids the parent
 * from intercepting. On a move it gives that right back unless the list is open and the gesture is
 * at least as vertical as it is horizontal. The pointer position is saved after every event and
 * compared with the next one, and setIsOpen toggles the open flag that changes the move rule.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeGuardRecyclerView extends RecyclerView {
    public int lastX;
    public int lastY;
    public boolean isOpen;

    public SwipeGuardRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Number number = 0;
        // A null event is read as position 0, 0, so the saved coordinates are reset instead of
        // left stale.
        int x = (motionEvent != null ? Float.valueOf(motionEvent.getX()) : number).intValue();
        int y = (motionEvent != null ? Float.valueOf(motionEvent.getY()) : number).intValue();
        if (motionEvent != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && (!this.isOpen || Math.abs(y - this.lastY) < Math.abs(x - this.lastX))) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        this.lastX = x;
        this.lastY = y;
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setIsOpen(boolean open) {
        this.isOpen = open;
    }
}
