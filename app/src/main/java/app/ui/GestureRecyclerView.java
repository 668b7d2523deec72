/*
 * A RecyclerView that decides, on each move, whether its parent may intercept the gesture. It
 * keeps the local touch-down point in downX and downY and compares each later move against that
 * point. Moves that are mostly horizontal keep the parent from intercepting, while moves that are
 * mostly vertical hand interception back. Every non-null event still goes on to the normal
 * RecyclerView interception logic.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureRecyclerView extends RecyclerView {
    public float downX;
    public float downY;

    public GestureRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A null event skips all bookkeeping and goes straight to the superclass.
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        // ACTION_DOWN records the start point and claims the gesture at once, so the parent cannot
        // steal the first move.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Both distances are measured from the down point, not from the previous move, so
                // the decision can change back and forth within one gesture.
                float dx = Math.abs(motionEvent.getX() - this.downX);
                float dy = Math.abs(motionEvent.getY() - this.downY);
                // Ties go to the parent: with dx 10 and dy 10, dx > dy is false, so interception
                // is allowed again.
                if (dx > dy) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
