/*
 * Same child-shifting logic as the content list adjuster, but driven by a MixSearchController. The
 * layout offset is handed to the header callback in its page params. After layout, each
 * non-full-span child of its item list is moved to fit inside its decoration insets. Scroll state
 * changes are ignored.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ListChildOffsetAdjuster implements MixScrollListener {
    public final MixSearchController owner;

    public ListChildOffsetAdjuster(MixSearchController mixSearchController) {
        this.owner = mixSearchController;
    }

    @Override
    public final int onLayoutOffset(int offset, ViewRecycler recycler, RecyclerState state) {
        MixHeaderHolder mixHeaderHolder;
        MixSearchStateListener mixSearchStateListener;
        MixContainerConfig mixContainerConfig = this.owner.pageParams;
        // Returns 0 when pageParams, its mixControllerConfig or that holder's headerCallback is
        // null. Otherwise it returns getOffset's result for the given offset, unchanged.
        return (mixContainerConfig == null || (mixHeaderHolder = mixContainerConfig.mixControllerConfig) == null || (mixSearchStateListener = mixHeaderHolder.headerCallback) == null) ? 0 : mixSearchStateListener.getOffset(offset);
    }

    @Override
    public final void adjustChildOffsets(ViewRecycler recycler, RecyclerState state) {
        FullSpanLayoutParams fullSpanLayoutParams;
        ItemListView itemListView = this.owner.recyclerView;
        if (itemListView == null) {
            return;
        }
        Integer numValueOf = itemListView != null ? Integer.valueOf(itemListView.getChildCount()) : null;
        // Nothing is done without a list or children. The count is read once, so the loop covers
        // the children present at the start.
        if (numValueOf == null || numValueOf.intValue() <= 0) {
            return;
        }
        for (int i = 0; i < numValueOf.intValue(); i++) {
            View childAt = itemListView.getChildAt(i);
            if (childAt.getLeft() > 0) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof FullSpanLayoutParams) {
                    fullSpanLayoutParams = (FullSpanLayoutParams) layoutParams;
                } else {
                    fullSpanLayoutParams = null;
                }
                // Only non-full-span children with a positive left edge are considered. Insets are
                // computed fresh for each one and stay zero without a layout manager, in which
                // case neither branch moves the child.
                if (fullSpanLayoutParams != null && !fullSpanLayoutParams.fullSpan) {
                    Rect rect = new Rect();
                    RecyclerView.LayoutManager layoutManager = itemListView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.calculateItemDecorationsForChild(childAt, rect);
                    }
                    int alignment = fullSpanLayoutParams.getAlignment();
                    // Alignment 0 moves the child right by the left inset when that inset is
                    // positive, the right inset is larger and the child starts at or before the
                    // left inset; insets 8 and 16 with left 4 move it to 12.
                    if (alignment == 0) {
                        int i2 = rect.left;
                        if (i2 > 0 && rect.right > i2) {
                            int left = childAt.getLeft();
                            int i3 = rect.left;
                            if (left <= i3) {
                                childAt.layout(childAt.getLeft() + rect.left, childAt.getTop(), childAt.getRight() + rect.left, childAt.getBottom());
                            }
                        }
                    } else if (alignment == 1) {
                        int i4 = rect.right;
                        if (i4 > 0 && rect.left > i4 && itemListView.getRight() - childAt.getRight() <= rect.right) {
                            childAt.layout(childAt.getLeft() - rect.right, childAt.getTop(), childAt.getRight() - rect.right, childAt.getBottom());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(int newState) {
    }
}
