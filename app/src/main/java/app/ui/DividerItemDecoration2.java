/*
 * Draws a divider drawable in the gap below RecyclerView rows laid out by a LinearLayoutManager.
 * getItemOffsets reserves the drawable's intrinsic height under every row, and onDraw paints the
 * drawable into those gaps for the leading children, with the count taken from the visible
 * position range.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration2(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so every row, the last included, gets a gap exactly as tall as
        // the drawable.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() < 2) {
            return;
        }

        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int totalSeparatorsVisible = (lastVisible - firstVisible) - 1;

        if (totalSeparatorsVisible < 0) {
            return;
        }

        // With first visible 3 and last 7 the count is 3, so i runs from 0 to 3 unless childCount
        // - 1 is reached first; adding bottomMargin places the drawable below the child's margin
        // box.
        for (int i = 0; i <= totalSeparatorsVisible && i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(canvas);
        }
    }
}
