/*
 * Touch listener that lets its view keep horizontal drags and hands vertical drags back to an
 * enclosing container with id R.id.qtl. The first event that comes with a view looks up that
 * container and caches it in scrollParent. A down event stores the start point and stops the
 * container from intercepting. Each move then compares the total horizontal and vertical offset
 * from that point, and an up or cancel lifts the block. The listener never consumes an event, so
 * the view's own touch handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.tiktok.lite.R;

public final class ParentScrollTouchListener implements View.OnTouchListener {

    public ViewGroup scrollParent;
    public float downX;
    public float downY;

    public ParentScrollTouchListener() {
        super();
    }

    // Walks up at most depth ancestors looking for the R.id.qtl container
    public static ViewGroup findParentWithId(int depth, View view) {
        // Checks depth + 1 ancestor levels: a call with 10 looks at up to 11 parents before depth
        // goes below zero.
        if (depth < 0)
            return null;

        ViewParent parent = view.getParent();
        if (parent == null)
            return null;

        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup)parent;
            if (parentViewGroup.getId() == R.id.qtl) {
                return parentViewGroup;
            }

            // The search stops at the first ancestor that is not a ViewGroup, such as the view
            // root.
            return findParentWithId(depth - 1, (View)parent);
        }

        return null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view != null) {
            // If no container is found, scrollParent stays null and the search runs again on every
            // later event.
            if (scrollParent == null) {
                scrollParent = ParentScrollTouchListener.findParentWithId(10, view);
            }
        }

        Integer event = null;
        if (motionEvent != null) {
            // getAction is not masked, so a pointer down or up that carries index bits matches
            // none of the constants below and takes the early return false.
            event = motionEvent.getAction();
        }
        if (event != null) {
            if (event == MotionEvent.ACTION_DOWN) {
                downX = motionEvent.getX();
                downY = motionEvent.getY();

                if (scrollParent != null) {
                    scrollParent.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }

            if (event == MotionEvent.ACTION_MOVE) {
                float dx = motionEvent.getX() - downX;
                float dy = motionEvent.getY() - downY;

                // Offsets are measured from the down point, not from the last move. For example,
                // dx = 30 and dy = -10 keep the block in place, while a tie such as 20 and 20
                // counts as vertical and gives the scroll back to the parent.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (scrollParent != null) {
                        scrollParent.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                }
                else {
                    if (scrollParent != null) {
                        scrollParent.requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
            }
            else if (event != MotionEvent.ACTION_UP && event != MotionEvent.ACTION_CANCEL) {
                return false;
            }

            if (scrollParent != null) {
                scrollParent.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }

        return false;
    }
}
