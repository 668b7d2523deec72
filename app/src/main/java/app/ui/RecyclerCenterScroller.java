/*
 * Scrolls a horizontal RecyclerView backed by a LinearLayoutManager so that the item at a given
 * adapter position sits in the center. It estimates the item's width including margins. That width
 * comes from the item's own view when it is bound, otherwise from the first child or fixed dp
 * fallbacks. The scroll offset is then half the space left inside the padding, clamped at zero.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import kotlin.math.MathKt;

public final class RecyclerCenterScroller {
    public static final void scrollToCenter(final RecyclerView recyclerView, int scrollToPosition) {

        RecyclerView.LayoutManager recyclerViewLayoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager layoutManager =
            (recyclerViewLayoutManager instanceof LinearLayoutManager
            ? (LinearLayoutManager) recyclerViewLayoutManager : null);
        // Layout managers that are not a LinearLayoutManager, and vertical ones, leave the list
        // untouched.
        if (layoutManager != null) {
            if (layoutManager.getOrientation() != RecyclerView.HORIZONTAL) {
                return;
            }

            RecyclerView.ViewHolder targetViewHolder = recyclerView.findViewHolderForAdapterPosition(scrollToPosition);
            View itemView = targetViewHolder != null ? targetViewHolder.itemView : null;
            int itemWidth = 0;
            // For a bound target, the width is its view width plus its start and end margins; each
            // margin is 0 when the layout params carry no margins.
            if (itemView != null) {
                int width = targetViewHolder.itemView.getWidth();
                ViewGroup.LayoutParams startParams = targetViewHolder.itemView.getLayoutParams();
                int marginStart = startParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) startParams).getMarginStart() : 0;
                ViewGroup.LayoutParams endParams = targetViewHolder.itemView.getLayoutParams();
                int marginEnd = endParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) endParams).getMarginEnd() : 0;
                itemWidth =
                    itemWidth
                    + width
                    + marginStart
                    + marginEnd;
            } else {

                // When the target has no view holder, the first child stands in for its size. If
                // there is no child, or the child has no width yet, 56 dp is used. If there is no
                // child, 24 dp stands in for both margins together.
                View firstChild = recyclerView.getChildAt(0);
                itemWidth =
                    itemWidth
                    + (firstChild != null && firstChild.getWidth() > 0
                    ? firstChild.getWidth() : MathKt.roundToInt(DpConverter2.dpToPx(56)));

                View firstChild2 = recyclerView.getChildAt(0);
                int margins;
                if (firstChild2 != null) {
                    ViewGroup.LayoutParams startParams = firstChild2.getLayoutParams();
                    int marginStart = startParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) startParams).getMarginStart() : 0;
                    ViewGroup.LayoutParams endParams = firstChild2.getLayoutParams();
                    margins = marginStart + (endParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) endParams).getMarginEnd() : 0);
                } else {
                    margins = MathKt.roundToInt(DpConverter2.dpToPx(24));
                }
                itemWidth = itemWidth + margins;
            }
            int recyclerViewWidth = recyclerView.getWidth();
            // Before the list is measured its width is 0, so the screen width is used instead.
            int refWidth = recyclerViewWidth > 0
                ? recyclerViewWidth
                : ScreenUtils.getScreenWidth(recyclerView.getContext());
            // Example: width 1080 with no padding, and an item 200 wide with 10 px margins on each
            // side. That gives itemWidth 220 and an offset of (1080-220)/2 = 430. An item wider
            // than the space gives a negative offset, which is clamped to 0.
            int leftOffset =
                ((refWidth - recyclerView.getPaddingStart()
                    - recyclerView.getPaddingEnd() -
                    itemWidth) / 2);
            int scrollToOffset = leftOffset < 0 ? 0 : leftOffset;

            layoutManager.scrollToPositionWithOffset(
                scrollToPosition, scrollToOffset);
        }
    }
}
