/*
 * Lets this view keep horizontal drags while an outer container still gets vertical ones. Each
 * touch down stores its position and blocks interception on the chosen parent. Each move decides
 * again from the total travel since that down, and up or cancel lift the block. The chosen parent
 * is the one given to setConflictParent, or else the direct parent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class NestedTouchView extends CoHostRecyclerView {
    /**
     * Passing null falls back to the direct parent. Changing it mid-gesture can leave the block
     * set on a parent that the release never reaches.
     */
    public final void setConflictParent(ViewGroup group) {
        this.conflictParent = group;
    }

    /**
     * Down position in view coordinates; each move measures from it, not from the previous move.
     */
    public float downX;

    public float downY;

    public ViewGroup conflictParent;

    // Keeps the conflict parent (or the direct parent) from intercepting horizontal drags.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Codes 0 to 3 are down, up, move and cancel. Other codes, such as secondary-pointer
        // events, change nothing here but are still dispatched.
        if (action != 0) {
            ViewParent parent;
            if (action != 1) {
                if (action == 2) {
                    // Example: down at (100, 100), then a move to (130, 110) keeps the parent
                    // blocked since 30 > 10. A move to (105, 140) frees it since 5 < 40. Equal
                    // travel counts as vertical.
                    if (Math.abs(event.getX() - this.downX) > Math.abs(event.getY() - this.downY)) {
                        parent = this.conflictParent;
                        if (parent == null)
                            parent = getParent();
                        parent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        parent = this.conflictParent;
                        if (parent == null)
                            parent = getParent();
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                } else if (action == 3) {
                    parent = this.conflictParent;
                    if (parent == null)
                        parent = getParent();
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            } else {
                parent = this.conflictParent;
                if (parent == null)
                    parent = getParent();
                parent.requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // Blocking on down stops the parent from taking the gesture before any move shows its
            // direction.
            this.downX = event.getX();
            this.downY = event.getY();
            ViewParent parent = this.conflictParent;
            if (parent == null)
                parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // The event is always passed on; this method only steers the parent.
        return super.dispatchTouchEvent(event);
    }

    public NestedTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
