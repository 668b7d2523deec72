/*
 * Adjusts the vertical assem's result list. During layout it passes the offset to the header view
 * model and resizes the top layout's padding. After layout it shifts non-full-span children so
 * they fit inside their decoration insets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM;

public final class ContentListOffsetAdjuster implements MixScrollListener {
    public final MixShopVerticalAssem assem;
    /**
     * A two-slot buffer given to applyOffset. It is shared between calls, so it is cleared before
     * each use.
     */
    public final int[] offsets = new int[2];

    public ContentListOffsetAdjuster(MixShopVerticalAssem mixShopVerticalAssem) {
        this.assem = mixShopVerticalAssem;
    }

    @Override
    public final int onLayoutOffset(int offset, ViewRecycler recycler, RecyclerState state) {
        // Returns 1 only when headers are enabled, a header view model exists and applyOffset
        // returns a positive value. Every other case returns 0 and leaves the padding untouched.
        if (this.assem.isHeaderEnabled()) {
            int[] iArr = this.offsets;
            iArr[0] = 0;
            iArr[1] = 0;
            SearchContainerHeaderVM headerVM = this.assem.headerVM;
            if (headerVM != null && headerVM.applyOffset(offset, iArr) > 0) {
                FrameLayout frameLayout = this.assem.topLayout;
                if (frameLayout != null) {
                    // Top padding becomes header width minus headerPadding, so width 120 and
                    // padding 20 give 100. The padding is set only when topLayout exists, but 1 is
                    // returned either way.
                    ViewExtensions.setPaddingTop(headerVM.getHeaderWidth() - headerVM.headerPadding, frameLayout);
                }
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final void adjustChildOffsets(ViewRecycler recycler, RecyclerState state) {
        int right;
        MixShopVerticalAssem mixShopVerticalAssem = this.assem;
        ViewGroup viewGroup = mixShopVerticalAssem.resultList;
        if (viewGroup == null) {
            viewGroup = null;
        }
        int childCount = viewGroup.getChildCount();
        if (childCount <= 0) {
            return;
        }
        int i = 0;
        // Each index is visited once, because continue jumps to the ++i test. An empty list
        // returns before the loop.
        do {
            ViewGroup viewGroup2 = mixShopVerticalAssem.resultList;
            if (viewGroup2 == null) {
                viewGroup2 = null;
            }
            View childAt = viewGroup2.getChildAt(i);
            // Children at or left of x = 0 and full-span children stay put. Only non-full-span
            // children with a positive left edge can move.
            if (childAt.getLeft() <= 0) {
                continue;
            } else {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                FullSpanLayoutParams fullSpanLayoutParams = layoutParams instanceof FullSpanLayoutParams ? (FullSpanLayoutParams) layoutParams : null;
                if (fullSpanLayoutParams == null) {
                    continue;
                } else if (!(true ^ fullSpanLayoutParams.fullSpan)) {
                    continue;
                } else {
                    Rect rect = new Rect();
                    RecyclerView recyclerView = mixShopVerticalAssem.resultList;
                    if (recyclerView == null) {
                        recyclerView = null;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.calculateItemDecorationsForChild(childAt, rect);
                    }
                    // Start alignment, worked through: insets left 8 and right 16, child left 4.
                    // Since 4 <= 8 the child moves right by 8. It is skipped when the left inset
                    // is 0 or the right inset is not larger.
                    if (fullSpanLayoutParams.getAlignment() == 0) {
                        int i2 = rect.left;
                        if (i2 > 0 && rect.right > i2) {
                            int left = childAt.getLeft();
                            int i3 = rect.left;
                            if (left <= i3) {
                                childAt.layout(childAt.getLeft() + rect.left, childAt.getTop(), childAt.getRight() + rect.left, childAt.getBottom());
                            }
                        }
                    } else if (fullSpanLayoutParams.getAlignment() == 1 && (right = rect.right) > 0 && rect.left > right) {
                        ViewGroup viewGroup3 = mixShopVerticalAssem.resultList;
                        if ((viewGroup3 != null ? viewGroup3 : null).getRight() - childAt.getRight() <= rect.right) {
                            childAt.layout(childAt.getLeft() - rect.right, childAt.getTop(), childAt.getRight() - rect.right, childAt.getBottom());
                        }
                    }
                }
            }
        } while (++i < childCount);
    }

    @Override
    public final void onScrollStateChanged(int newState) {
    }
}
