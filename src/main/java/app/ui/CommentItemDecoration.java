/*
 * Sets per-item RecyclerView offsets under one of two rules chosen by kind. One spaces a
 * two-column product grid from an EcCommentAnchorPanelActivity host's spacing fields. The other
 * spaces a horizontal tab strip from the selected tab's style on a TabBarContent host. Any other
 * kind uses the superclass offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.ContainerStyle;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabStyle;

public class CommentItemDecoration extends ItemDecorationBase {
    // Selects which of the static offset rules below this instance applies.
    public final int kind;
    public Object host;


    /**
     * Positions 0 and 1 form the first row and get medium top spacing. Later even positions sit in
     * the left column and odd positions in the right, both with small top spacing. Outer edges get
     * medium spacing and each side of the middle gap gets tiny spacing.
     */
    public static final void offsetGridItem(CommentItemDecoration combo1, Rect rect, View view, RecyclerView parent, RecyclerViewState p3) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            rect.top = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
            rect.left = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
            rect.right = ((EcCommentAnchorPanelActivity) combo1.host).tinySpacing;
        } else if (pos == 1) {
            rect.top = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
            rect.right = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
            rect.left = ((EcCommentAnchorPanelActivity) combo1.host).tinySpacing;
        } else {
            // Java's remainder keeps the sign, so position -1 (a view without an adapter position)
            // matches neither case and leaves top, left and right as they came in.
            switch (pos % 2) {
                case 0: {
                    rect.top = ((EcCommentAnchorPanelActivity) combo1.host).smallSpacing;
                    rect.left = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
                    rect.right = ((EcCommentAnchorPanelActivity) combo1.host).tinySpacing;
                    break;
                }
                case 1: {
                    rect.top = ((EcCommentAnchorPanelActivity) combo1.host).smallSpacing;
                    rect.left = ((EcCommentAnchorPanelActivity) combo1.host).tinySpacing;
                    rect.right = ((EcCommentAnchorPanelActivity) combo1.host).mediumSpacing;
                    break;
                }
            }
        }
        // Bottom margin for the last row: with an even count such as 6 products, positions 4 and 5
        // get largeSpacing. Otherwise, bottom keeps its incoming value.
        if (((EcCommentAnchorPanelActivity) combo1.host).anchorProducts.size() % 2 == 0 && (pos == ((EcCommentAnchorPanelActivity) combo1.host ).anchorProducts.size() - 1 || pos == ((EcCommentAnchorPanelActivity) combo1.host).anchorProducts.size() - 2)) {
            rect.bottom = ((EcCommentAnchorPanelActivity) combo1.host).largeSpacing;
        }
        final int n = ((EcCommentAnchorPanelActivity) combo1.host).anchorProducts.size() % 2;
        // With an odd count such as 5, only position 4 sits in the last row and gets largeSpacing.
        if (n == 1 && pos == ((EcCommentAnchorPanelActivity) combo1.host).anchorProducts.size() - 1) {
            rect.bottom = ((EcCommentAnchorPanelActivity) combo1.host).largeSpacing;
        }
        // Mirror the horizontal offsets for right-to-left layouts.
        if (MirrorUtils.isRtl()) {
            final int left = rect.left;
            rect.left = rect.right;
            rect.right = left;
        }
    }


    /**
     * Starts from the superclass offsets and then sets left and right from the selected tab's
     * container style. A missing tab, item, style, container or gap gives a gap of 0.
     */
    public static final void offsetTabItem(CommentItemDecoration decoration, Rect rect, View view, RecyclerView parent, RecyclerViewState state) {
        decoration.superGetItemOffsets(rect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        TabBarCardState selectedTab = ((TabBarContent) decoration.host).selectedTab;
        TabBarCardItem tabItem;
        TabStyle style;
        ContainerStyle container;
        Number itemHGap;
        if (selectedTab != null && (tabItem = selectedTab.tabItem) != null && (style = tabItem.style) != null) {
            container = style.container;
            if (container != null) {
                itemHGap = container.itemHGap;
                if (itemHGap == null) {
                    itemHGap = Integer.valueOf(0);
                }
            } else {
                itemHGap = Integer.valueOf(0);
            }
        } else {
            container = null;
            itemHGap = Integer.valueOf(0);
        }
        // Half the gap goes on each side of an inner item, so neighbouring items end up one gap
        // apart. For example, a 9 px gap gives 4 px per side, because the division truncates.
        int itemSpace = DimenUtils.dpToPx(DpConverter.toDp(itemHGap));
        // The first item takes its left edge from the container inset through TabPadding. A lone
        // item is both first and last, so it gets inset on both sides.
        if (pos == 0) {
            rect.left = (int) new TabPadding(container != null ? container.inset : null).getLeft();
        } else {
            rect.left = itemSpace / 2;
        }
        if (pos == ((TabBarContent) decoration.host).tabAdapter.getItemCount() - 1) {
            rect.right = (int) new TabPadding(container != null ? container.inset : null).getRight();
            return;
        }
        rect.right = itemSpace / 2;
    }

    public CommentItemDecoration(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        super();
    }

    @Override public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerViewState state) {
        switch (kind) {
            case /* offsetGridItem */ 0: offsetGridItem(this, rect, view, parent, state);
                break;
            case /* offsetTabItem */ 1: offsetTabItem(this, rect, view, parent, state);
                break;
            default: super.getItemOffsets(rect, view, parent, state);
                break;
        }
    }

    /**
     * Lets the static tab rule reach the superclass offsets, which it cannot reach through super
     * from a static method.
     */
    private void superGetItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerViewState state) {
        super.getItemOffsets(rect, view, parent, state);
    }
}
