package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NestedVerticalScrollView extends NestedScrollView {
    public float lastY;
    public float lastX;

    /**
     * Keeps the parent from intercepting whenever the view can still scroll down; interception
     * itself follows the superclass.
     * The result of the upward check is discarded.
     */
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        canScrollVertically(-1);
        if (canScrollVertically(1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return onInterceptTouchEvent;
        }
        getParent().requestDisallowInterceptTouchEvent(false);
        return onInterceptTouchEvent;
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down claims the gesture from the parent and records the start point. Up and cancel
        // release the gesture and clear it.
        if (action == MotionEvent.ACTION_DOWN) {
            this.lastY = motionEvent.getY();
            this.lastX = motionEvent.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.lastY = 0.0f;
            this.lastX = 0.0f;
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (action == MotionEvent.ACTION_MOVE) {
            boolean canScrollUp = canScrollVertically(-1);
            boolean canScrollDown = canScrollVertically(1);
            float y = motionEvent.getY();
            float x = motionEvent.getX();
            // Deltas are measured from the down point, not from the previous move, because lastX
            // and lastY are set only on down.
            float dy = y - this.lastY;
            float dx = x - this.lastX;
            // For a mostly vertical drag toward an edge that cannot scroll further, the gesture
            // goes to the parent and nothing scrolls here. A positive dy is a downward finger move,
            // which needs upward scroll room.
            if (Math.abs(dy) > Math.abs(dx)) {
                if (dy > 0.0f) {
                    if (canScrollUp) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                } else if (canScrollDown) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public NestedVerticalScrollView() {
        super(null);
        throw null;
    }

    public NestedVerticalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
