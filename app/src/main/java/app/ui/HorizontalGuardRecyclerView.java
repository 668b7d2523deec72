package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that does not intercept mostly-horizontal drags, so they reach its children.
 */
public final class HorizontalGuardRecyclerView extends RecyclerView {
    public double lastTouchX;
    public double lastTouchY;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 2) {
                double x = (double) motionEvent.getX();
                double abs = Math.abs(x - this.lastTouchX);
                double abs2 = Math.abs(((double) motionEvent.getY()) - this.lastTouchY);
                // Mostly horizontal drag beyond slop: don't intercept
                if (abs > ((double) ViewConfiguration.get(getContext()).getScaledTouchSlop()) && abs > abs2) {
                    // If dx equals dy, or dx is within the slop, the event falls through to the
                    // normal interception logic.
                    return false;
                }
            }
        } else {
            // The down position is the reference point. Move events measure their distance from
            // it, not from the previous move.
            this.lastTouchX = (double) motionEvent.getX();
            this.lastTouchY = (double) motionEvent.getY();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public HorizontalGuardRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
