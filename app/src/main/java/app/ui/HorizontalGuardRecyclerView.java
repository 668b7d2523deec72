/*
 * Stops this vertical list from taking over mostly sideways drags. It records where each touch
 * goes down, and on each move it declines to intercept when the horizontal distance from that
 * point is above the system touch slop and larger than the vertical distance. That leaves the
 * gesture to whichever view handles horizontal scrolling.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalGuardRecyclerView extends RecyclerView {
    public double lastTouchX;
    public double lastTouchY;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                double x = (double) motionEvent.getX();
                // Both distances are measured from the down point, not from the previous move. For
                // example, with slop 16, down at x=100 and a move to x=130 with y changed by 5:
                // dx=30 is above 16 and above 5, so the method returns false.
                double dx = Math.abs(x - this.lastTouchX);
                double dy = Math.abs(((double) motionEvent.getY()) - this.lastTouchY);
                // Mostly horizontal drag beyond slop: don't intercept
                if (dx > ((double) ViewConfiguration.get(getContext()).getScaledTouchSlop()) && dx > dy) {
                    return false;
                }
            }
        } else {
            this.lastTouchX = (double) motionEvent.getX();
            this.lastTouchY = (double) motionEvent.getY();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public HorizontalGuardRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
