/*
 * Item decoration whose type selects the horizontal list it spaces. It reads padding and spacing
 * from the owner, whose class must match the type. Types 0 and 1 apply the same edge rule to two
 * chip views. Type 2 adds the owner's item spacing on the leading side of every item except the
 * first, and other types keep the inherited offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacing extends ItemSpacingDecoration5 {

    // Selects which list this decoration spaces.
    public final int type;
    public Object owner;

    public HorizontalSpacing(Object obj, int i) {
        super();
        this.type = i;
        this.owner = obj;
    }

    public static final void applyChipGroupSpacing(HorizontalSpacing spacing, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int px = DimensionUtils2.toPx(DpConverter2.dp(8));
        int i;
        // The first item gets the edge padding on its leading side and the others get none; every
        // item gets 8 dp on its trailing side except the last, which gets the edge padding
        // instead. With 3 items and 16 dp padding: item 0 is 16/8, item 1 is 0/8 and item 2 is
        // 0/16.
        if (childAdapterPosition == 0) {
            i = DimensionUtils2.toPx(DpConverter2.dp(((ChipGroupView2) spacing.owner).edgePadding));
        } else {
            i = 0;
        }
        if (childAdapterPosition == ((ChipGroupView2) spacing.owner).adapter.getItemCount() - 1) {
            px = DimensionUtils2.toPx(DpConverter2.dp(((ChipGroupView2) spacing.owner).edgePadding));
        }
        // In a right-to-left layout the leading side is the right one, so the two values swap
        // edges.
        if (RtlUtils4.isRtl((ChipGroupView2) spacing.owner)) {
            rect.left = px;
            rect.right = i;
            return;
        }
        rect.left = i;
        rect.right = px;
    }

    public static final void applyChipListSpacing(HorizontalSpacing spacing, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int px = DimensionUtils2.toPx(DpConverter2.dp(8));
        int i;
        if (childAdapterPosition == 0) {
            i = DimensionUtils2.toPx(DpConverter2.dp(((ChipListView) spacing.owner).edgePadding));
        } else {
            i = 0;
        }
        // Same rule as the chip group; a list with a single item gets the edge padding on both
        // sides, because position 0 is also the last.
        if (childAdapterPosition == ((ChipListView) spacing.owner).adapter.getItemCount() - 1) {
            px = DimensionUtils2.toPx(DpConverter2.dp(((ChipListView) spacing.owner).edgePadding));
        }
        if (RtlUtils4.isRtl((ChipListView) spacing.owner)) {
            rect.left = px;
            rect.right = i;
            return;
        }
        rect.left = i;
        rect.right = px;
    }

    public static final void applyLeadingSpacing(HorizontalSpacing spacing, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so the spacing goes on the right; item
        // 0 gets no spacing in either direction.
        if (recyclerView.getLayoutDirection() == 1) {
            if (childAdapterPosition != 0) {
                rect.right = ((FeedState) spacing.owner).itemSpacing;
            }
        } else if (childAdapterPosition != 0) {
            rect.left = ((FeedState) spacing.owner).itemSpacing;
            return;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        switch (this.type) {
            case 0:
                applyChipGroupSpacing(this, rect, view, recyclerView, state);
                return;
            case 1:
                applyChipListSpacing(this, rect, view, recyclerView, state);
                return;
            case 2:
                applyLeadingSpacing(this, rect, view, recyclerView, state);
                return;
            default:
                super.getItemOffsets(rect, view, recyclerView, state);
                return;
        }
    }
}
