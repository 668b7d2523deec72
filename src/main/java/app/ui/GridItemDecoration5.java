/*
 * Sets item offsets for a grid that mixes items of view type 12 with items of view type 11,
 * replacing the inherited offsets rather than adding to them. It remembers the adapter position of
 * the last type-12 item it measured and insets later type-11 items left or right by their parity
 * from it, so the result depends on the type-12 item being measured before its followers.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration5 extends SoundListDecoration {
    /**
     * Adapter position of the last type-12 item measured, or -1 before any; it persists across
     * calls and layout passes.
     */
    public int lastFullWidthPosition = -1;

    public GridItemDecoration5(Context context) {
        super(context);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (position < 0 || position >= itemCount) {
            return;
        }
        RecyclerAdapter recyclerAdapter = parent.getAdapter();
        Integer holderType = recyclerAdapter != null ? recyclerAdapter.getItemViewType(position) : null;

        if (holderType != null && holderType == 12) {
            lastFullWidthPosition = position;
        }

        if (holderType != null && holderType == 11) {
            int fullWidthPos = lastFullWidthPosition;
            if (fullWidthPos != -1) {
                int distanceFromFullWidth = position - fullWidthPos;
                // Example: a type-12 item at 4 and a type-11 item at 5 give 1 and a 10dp left
                // inset; at 6 they give 0 and a 10dp right inset; an item above the type-12 one
                // gives a negative remainder and no side inset.
                switch (distanceFromFullWidth % 2) {
                    case 1:
                        int padding = DimenUtils3.roundToInt(DpConverter2.dpToPx(10));
                        outRect.left = padding;
                        break;
                    case 0:
                        int marginRight = DimenUtils3.roundToInt(DpConverter2.dpToPx(10));
                        outRect.right = marginRight;
                        break;
                }
            }
        }

        // The first item takes the inherited top margin unless it is itself type 12.
        if (position == 0 && (holderType == null || holderType != 12)) {
            outRect.top = topMargin;
        }

        if (position + 1 == itemCount && (holderType == null || holderType != 11)) {
            outRect.bottom = DimenUtils3.roundToInt(DpConverter2.dpToPx(10));
        }
    }
}
