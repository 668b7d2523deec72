/*
 * Detects taps on a rights cell from inside a RecyclerView touch interceptor. It records where a
 * press starts, and when the finger lifts within the touch slop on both axes, it runs the cell's
 * click callback and consumes the event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.right.UserRightsCell;

public final class RightsCellTouchListener implements RecyclerTouchListener4 {
    public float downX;
    public float downY;
    public final UserRightsCell cell;
    /**
     * Read once in the constructor from the cell view's context, as a distance scaled for the
     * display.
     */
    public final int touchSlop;

    public RightsCellTouchListener(UserRightsCell userRightsCell) {
        cell = userRightsCell;
        touchSlop = ViewConfiguration.get(userRightsCell.itemView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and other actions are ignored and
        // never intercepted. Example with slop 16: down at (100, 200) and up at (110, 205) is a
        // tap, but up at (120, 200) is not, since 20 is not below 16.
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float dx3 = Math.abs(x - downX);
                float dy3 = Math.abs(y - downY);
                float f = touchSlop;
                if (dx3 < f && dy3 < f) {
                    cell.onCellClick.invoke();
                    return true;
                }
            }
        } else {
            downX = motionEvent.getX();
            downY = motionEvent.getY();
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
