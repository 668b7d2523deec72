/*
 * A CellListView that decides, per gesture, whether a horizontal drag stays inside it or goes to
 * its parent. On touch-down it stores the start point and blocks parent interception. A move that
 * is more horizontal than vertical sets horizontalDrag, which then holds until up or cancel; moves
 * judged vertical before that point release the parent. While locked, the list keeps the gesture
 * only as long as it can still scroll the way the finger is going, so a drag past either end
 * passes to the parent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class HorizontalSwipeRecyclerView extends CellListView {
    public float downX;
    public float downY;
    public boolean horizontalDrag;

    public HorizontalSwipeRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public HorizontalSwipeRecyclerView(Context context, AttributeSet attributeSet,
            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    public HorizontalSwipeRecyclerView(Context context, AttributeSet attributeSet,
            int mask, int flags) {
        // Bit 2 of mask drops the attribute set. The two-argument constructor passes 4, so its
        // attributes are kept, and style 0 is used in every case.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Clearing the lock here means each gesture starts undecided, even if an earlier
                // one ended without an up or cancel reaching this view.
                horizontalDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = moveX - downX;
                float deltaY = moveY - downY;

                if (!horizontalDrag) {
                    // The comparison uses total displacement from the down point: dx 30 with dy 10
                    // locks horizontal, while dx 10 with dy 10 counts as vertical.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        horizontalDrag = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // Returning false skips the superclass, so the list does not start its own
                        // drag on a vertical move.
                        return false;
                    }
                }

                if (horizontalDrag) {
                    boolean canScrollLeft = canScrollHorizontally(-1);
                    boolean canScrollRight = canScrollHorizontally(1);

                    // A deltaX above 0 means the finger moved right, which scrolls toward the
                    // start, so canScrollHorizontally(-1) decides. A deltaX of exactly 0 changes
                    // nothing and falls through to the superclass.
                    if (deltaX > 0) {
                        // 向右滑动
                        if (canScrollLeft) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    } else if (deltaX < 0) {
                        // 向左滑动
                        if (canScrollRight) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing the parent here stops the disallow request from carrying over into the
                // next gesture.
                horizontalDrag = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
