/*
 * Forwards touches in an enlarged area around a target view to that view, acting as a parent's
 * touch delegate. Each event regrows the target's bounds by the expansion, maps them into parent
 * coordinates and widens a copy by the touch slop. A down inside the grown area starts a gesture;
 * while it lasts, moves and ups are either recentred on the target or pushed outside it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class ExpandedTouchDelegate4 extends TouchDelegate {

    public final View targetView;

    public final ViewGroup parentGroup;

    /**
     * Outward growth per side: left and top are subtracted, right and bottom added.
     */
    public final Rect expansion;

    public final Rect touchRect;

    public final int touchSlop;

    public final Rect slopRect;

    /**
     * Whether the current gesture began inside the grown area; set on down, cleared on cancel.
     */
    public boolean isInside;

    public ExpandedTouchDelegate4(Rect rect, View view, ViewGroup viewGroup) {
        this(new Rect(), rect, view, viewGroup);
    }

    // The bounds rect is shared with TouchDelegate and recomputed on every touch event.
    private ExpandedTouchDelegate4(Rect bounds, Rect rect, View view, ViewGroup viewGroup) {
        super(bounds, view);
        touchRect = bounds;
        expansion = rect;
        targetView = view;
        parentGroup = viewGroup;
        slopRect = new Rect(touchRect);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent event) {
        // A gone or disabled target receives nothing.
        if (View.GONE == this.targetView.getVisibility()) {
            return false;
        }
        if (!this.targetView.isEnabled()) {
            return false;
        }
        // Example: a 100x40 target with 10 on every side gives (-10,-10,110,50) before mapping
        // into parent coordinates.
        this.touchRect.set(0, 0, this.targetView.getWidth(), this.targetView.getHeight());
        Rect rect = this.touchRect;
        rect.left -= this.expansion.left;
        rect.top -= this.expansion.top;
        rect.right += this.expansion.right;
        rect.bottom += this.expansion.bottom;
        this.parentGroup.offsetDescendantRectToMyCoords(this.targetView, this.touchRect);
        this.slopRect.set(this.touchRect);
        this.slopRect.inset(-this.touchSlop, -this.touchSlop);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Any action other than down, up, move and cancel is not forwarded.
        int action = event.getAction();
        boolean withinSlop = true;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                boolean wasInside = this.isInside;
                this.isInside = false;
                if (!wasInside) {
                    return false;
                }
            } else {
                if (!this.isInside) {
                    return false;
                }
                if (!this.slopRect.contains(x, y)) {
                    withinSlop = false;
                }
            }
        } else {
            this.isInside = this.touchRect.contains(x, y);
            if (!this.isInside) {
                return false;
            }
        }
        View view = this.targetView;
        if (withinSlop) {
            // Moving the event to the target's centre makes the target treat it as inside its own
            // bounds, even when the finger is only in the expanded margin.
            event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            return view.dispatchTouchEvent(event);
        }
        // A point twice the slop outside the target makes the target see the touch as having left
        // it.
        event.setLocation(-(this.touchSlop * 2), -(this.touchSlop * 2));
        return view.dispatchTouchEvent(event);
    }
}
