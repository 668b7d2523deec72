/*
 * RecyclerView touch listener that turns a tap on the divider gap right of any item but the last
 * into a clickListener call with "other". It records the down position, and on release checks that
 * movement stayed within the scaled touch slop before hit-testing children.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTouchSlopListener implements RecyclerTouchListener4 {
    public float downX;
    public float downY;
    public final TimelineHost host;
    public final int touchSlop;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    public ItemTouchSlopListener(TimelineHost timelineHost) {
        this.host = timelineHost;
        this.touchSlop = ViewConfiguration.get(timelineHost.context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; the stored point stays until the next down.
        if (motionEvent.getAction() == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        // A tap (within touch slop) on the divider area right of a child triggers the click listener.
        if (motionEvent.getAction() == 1 && Math.abs(motionEvent.getX() - this.downX) <= ((float) this.touchSlop) && Math.abs(motionEvent.getY() - this.downY) <= ((float) this.touchSlop)) {
            DividerDecoration2 dividerDecoration2 = this.host.dividerDecoration;
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            dividerDecoration2.getClass();
            // The last child is skipped, so only gaps between children are hit-tested.
            for (int i = 0; i < recyclerView.getChildCount() - 1; i++) {
                View childAt = recyclerView.getChildAt(i);
                // Zone right edge: child right plus inset, stroke width and inset again; e.g.
                // right 200, inset 8, stroke 2 gives x from 200 to 218.
                float width = (((float) (childAt.getRight() + dividerDecoration2.horizontalInset)) + dividerDecoration2.dividerPaint.getStrokeWidth()) + ((float) dividerDecoration2.horizontalInset);
                float top = (float) (childAt.getTop() + dividerDecoration2.verticalInset);
                float bottom = (float) (childAt.getBottom() - dividerDecoration2.verticalInset);
                if (((float) childAt.getRight()) <= x && x <= width && y <= bottom && top <= y) {
                    Function1<String, Unit> function1 = dividerDecoration2.clickListener;
                    if (function1 != null) {
                        function1.invoke("other");
                    }
                    // Returning true claims the gesture even when no clickListener is set.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
