/*
 * Watches touches on a RecyclerView and, once a gesture becomes a mostly horizontal drag that the
 * list can still scroll, asks the parent to stop intercepting; up or cancel gives that hold back.
 * Start coordinates and the dragging flag live in mutable holders passed in from outside, so they
 * persist across events and are shared with any other holder of the same objects. It never
 * consumes an event itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

// PoiSearchDragTouchListener: keeps the parent from intercepting horizontal drags of the list
public final class PoiSearchDragTouchListener extends EmptyRecyclerTouchListener
{
    public final MovementScore startX;
    public final MovementScore startY;
    public final BooleanHolder dragging;
    /**
     * Minimum horizontal distance, in pixels, before a move counts as a drag.
     */
    public final int touchSlop;

    public PoiSearchDragTouchListener(MovementScore startX, MovementScore startY, BooleanHolder dragging, int touchSlop)
    {
        this.startX = startX;
        this.startY = startY;
        this.dragging = dragging;
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean interceptTouchEvent(RecyclerView rv, MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                this.startX.element = event.getX();
                this.startY.element = event.getY();
                // Down leaves the gesture unclaimed, so the parent may still take a vertical drag.
                this.dragging.element = false;
                ViewParent parent = rv.getParent();
                if (parent != null)
                {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float dx = event.getX() - this.startX.element;
                float dy = event.getY() - this.startY.element;
                // only a mostly horizontal move beyond the slop counts as a drag
                if (Math.abs(dx) > this.touchSlop && Math.abs(dx) > Math.abs(dy))
                {
                    // canScrollHorizontally takes the scroll direction, which is opposite to the
                    // finger's motion, so dx > 0 checks -1. For example, with dx = 30, dy = 10 and
                    // a slop of 16, the move is horizontal and past the slop, so direction -1 is
                    // tested.
                    boolean canScroll = rv.canScrollHorizontally(dx > 0.0F ? -1 : 1);
                    // The flag makes the disallow request happen once per gesture; if the list
                    // cannot scroll that way, the parent keeps intercepting.
                    if (!this.dragging.element && canScroll)
                    {
                        this.dragging.element = true;
                        ViewParent parent = rv.getParent();
                        if (parent != null)
                        {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                // Only a gesture that was claimed gives the hold back, so unclaimed gestures are
                // left alone.
                if (this.dragging.element)
                {
                    this.dragging.element = false;
                    ViewParent parent = rv.getParent();
                    if (parent != null)
                    {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}
