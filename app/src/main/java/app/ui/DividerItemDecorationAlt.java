/*
 * Reserves a strip the height of the divider drawable below every RecyclerView item and paints the
 * drawable for each attached child except the last. In onDraw the LinearLayoutManager's visible
 * range only acts as a gate: if it spans a single position or none, nothing is drawn; otherwise
 * the loop covers all children regardless of the range.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecorationAlt extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public DividerItemDecorationAlt(Drawable dividerDrawable) {
        this.divider = dividerDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount < 2) {
            return;
        }

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // The cast requires the RecyclerView to use a LinearLayoutManager; any other layout
        // manager throws ClassCastException.
        LinearLayoutManager llm = (LinearLayoutManager) lm;

        int lastVisible = llm.findLastVisibleItemPosition();
        int firstVisible = llm.findFirstVisibleItemPosition();
        int visibleRange = lastVisible - firstVisible;
        int dividerCount = visibleRange - 1;

        // When first and last are equal, or both -1 because nothing is visible, the count is -1
        // and drawing stops.
        if (dividerCount < 0) {
            return;
        }

        // Drawn in the gap below each child except the last.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            // The bottom margin is not added, so a child with a margin has its divider start
            // inside that margin rather than in the offset gap.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
