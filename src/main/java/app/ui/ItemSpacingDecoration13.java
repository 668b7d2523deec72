/*
 * Sets horizontal gaps around RecyclerView items from spacing values held by a host view, with
 * kind choosing the host type. The first item gets edgeSpacing on its leading side, the last item
 * gets lastEdgeSpacing on its trailing side, and every other item gets itemSpacing on its trailing
 * side. Left and right swap in right-to-left layout. Kind 0 reads a FilterRecyclerView and asks
 * DisplayUtils for the direction; kind 1 reads a SpacedView and checks its layout direction
 * itself.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration13 extends ItemSpacingDecoration5 {
    // Selects which of the merged decoration behaviours this instance runs.
    public final int kind;
    public Object host;
    public ItemSpacingDecoration13(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        switch (kind) {
            case 0:
                getItemOffsetsFilter(this, outRect, view, parent, state);
                break;
            case 1:
                getItemOffsetsSpaced(this, outRect, view, parent, state);
                break;
            default:
                super.getItemOffsets(outRect, view, parent, state);
        }
    }
    public static final void getItemOffsetsFilter(ItemSpacingDecoration13 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition;
        childAdapterPosition = parent.getChildAdapterPosition(view);
        // -1 means the view currently has no adapter position, so no offsets are set for it.
        if (childAdapterPosition == -1) {
            return;
        }
        // This check is kept separate from the last-item check because a single-item list has
        // position 0 as both first and last. Such an item gets edgeSpacing on its leading side and
        // lastEdgeSpacing on its trailing side.
        if (childAdapterPosition == 0) {
            if (DisplayUtils.isViewRtl(((FilterRecyclerView) decoration.host))) {
                outRect.right = ((FilterRecyclerView) decoration.host).edgeSpacing;
            } else {
                outRect.left = ((FilterRecyclerView) decoration.host).edgeSpacing;
            }
        }
        // The adapter is read without a null check here, so this variant needs parent to have an
        // adapter. With three items in left-to-right layout: item 0 gets left edgeSpacing and
        // right itemSpacing, item 1 gets right itemSpacing, and item 2 gets right lastEdgeSpacing.
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            if (DisplayUtils.isViewRtl(((FilterRecyclerView) decoration.host))) {
                outRect.left = ((FilterRecyclerView) decoration.host).lastEdgeSpacing;
            } else {
                outRect.right = ((FilterRecyclerView) decoration.host).lastEdgeSpacing;
            }
        } else {
            if (DisplayUtils.isViewRtl(((FilterRecyclerView) decoration.host))) {
                outRect.left = ((FilterRecyclerView) decoration.host).itemSpacing;
            } else {
                outRect.right = ((FilterRecyclerView) decoration.host).itemSpacing;
            }
        }
    }

    public static final void getItemOffsetsSpaced(ItemSpacingDecoration13 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition;
        RecyclerAdapter recyclerAdapter = parent.getAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) {
            return;
        }
        if (childAdapterPosition == 0) {
            // 1 is View.LAYOUT_DIRECTION_RTL, so in right-to-left layout the leading edge is on
            // the right.
            if (((SpacedView) decoration.host).getLayoutDirection() == 1) {
                outRect.right = ((SpacedView)decoration.host).edgeSpacing;
            } else {
                outRect.left = ((SpacedView)decoration.host).edgeSpacing;
            }
        }
        if (childAdapterPosition == recyclerAdapter.getItemCount() - 1) {
            if (((SpacedView) decoration.host).getLayoutDirection() == 1) {
                outRect.left = ((SpacedView)decoration.host).lastEdgeSpacing;
            } else {
                outRect.right = ((SpacedView)decoration.host).lastEdgeSpacing;
            }
        } else {
            if (((SpacedView) decoration.host).getLayoutDirection() == 1) {
                outRect.left = ((SpacedView)decoration.host).itemSpacing;
            } else {
                outRect.right = ((SpacedView)decoration.host).itemSpacing;
            }
        }
    }
}
