/*
 * Computes grid item offsets for vertical or horizontal grids. gap always spaces rows (top/bottom)
 * and crossGap always spaces columns (left/right). Along the scroll axis, edge items get startEdge
 * or endEdge and inner items get a fixed amount. Across the other axis, each boundary's doubled
 * gap is split between the two neighbouring items so that outer sides get none. RtlUtils decides
 * how columns map to left and right.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class GridItemDecoration2 extends ItemSpacingDecoration5 {

    /**
     * Values are pixels. spanCount must be nonzero, because getItemOffsets divides the position by
     * it.
     */
    public final int spanCount;
    public final int startEdge;
    public final int endEdge;
    public final int gap;
    public final int crossGap;
    public final int orientation;

    public GridItemDecoration2(int spanCount, int startEdge, int endEdge, int gap, int crossGap, int orientation) {
        this.spanCount = spanCount;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.gap = gap;
        this.crossGap = crossGap;
        this.orientation = orientation;
    }

    // 按列数分摊间距后的边缘偏移；列数为 0 时不加偏移
    public static int computeOffset(int index, int gap) {
        // Gives an outer cell the share of a doubled gap on its inner side. Example: spanCount 3
        // and gap 16 give round((1 - 1/3) * 16) = round(10.67) = 11.
        if ((float) index == 0.0f) return 0;
        return Math.round((1.0f - 1.0f / index) * gap);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get zero offsets.
        if (position == -1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int spanCount = this.spanCount;
        boolean isRtl = RtlUtils.isRtl();
        int itemCount = state.getItemCount();
        int index;
        int col;
        // Vertical grids fill rows first, so index is the row and col the column. Horizontal grids
        // fill columns first, so index is the position within the column and col is the column.
        if (orientation == RecyclerView.VERTICAL) {
            index = (position / spanCount);
            col = (position % spanCount);
        } else {
            index = (position % spanCount);
            col = (position / spanCount);
        }
        if (orientation == RecyclerView.VERTICAL) {
            // rtlCol is the column at the visual left and ltlCol the one at the visual right.
            // visualCol counts from the left in both directions.
            int rtlCol = isRtl ? (spanCount - 1) : 0;
            int ltlCol = isRtl ? 0 : (spanCount - 1);
            // rows is itemCount / spanCount rounded up, for example 7 items in 3 columns give 3
            // rows.
            int rows = (itemCount + spanCount - 1) / spanCount;
            int leftCross = 0;
            int visualCol = isRtl ? (spanCount - 1 - col) : col;
            // Example: LTR, spanCount 3, crossGap 8: column 0 gets left 0, column 1 gets round(16
            // * 1 / 3) = 5, and column 2 gets computeOffset(3, 16) = 11.
            if (col != rtlCol) {
                if (col == ltlCol) {
                    leftCross = computeOffset(spanCount, crossGap * 2);
                } else if ((float) spanCount != 0.0f) {
                    leftCross = Math.round((float) (crossGap * 2) * visualCol / spanCount);
                }
            }
            int rightCross = 0;
            // Mirrors the left side. With the same numbers, column 0 gets right 11, column 1 gets
            // 5 and column 2 gets 0, so each boundary sums to 16.
            if (col != ltlCol) {
                if (col == rtlCol) {
                    rightCross = computeOffset(spanCount, crossGap * 2);
                } else if ((float) spanCount != 0.0f) {
                    rightCross = Math.round((float) (crossGap * 2) * (spanCount - 1 - visualCol) / spanCount);
                }
            }
            Pair<Integer, Integer> crossPair = new Pair<>(leftCross, rightCross);
            int left = crossPair.component1().intValue();
            int right = crossPair.component2().intValue();
            outRect.left = left;
            outRect.right = right;
            // Rows are spaced by gap on each side, so adjacent rows are 2 * gap apart. The first
            // row gets startEdge on top and the last row gets endEdge at the bottom.
            outRect.top = index == 0 ? startEdge : gap;
            outRect.bottom = index == rows - 1 ? endEdge : gap;
            return;
        }
        // For horizontal grids the cross axis is vertical: lastRow is the bottom cell of each
        // column, and the doubled gap is split between vertical neighbours by index parity.
        int lastRow = spanCount - 1;
        int topDiv1 = 0;
        int bottomDiv1 = 0;
        // Example: spanCount 3, gap 8: index 1 (odd) gets top round(16 / 3) = 5, and index 2
        // (lastRow) gets top computeOffset(3, 16) = 11.
        if (index != 0) {
            if (index == lastRow) {
                topDiv1 = computeOffset(spanCount, gap * 2);
            } else if ((float) spanCount != 0.0f) {
                if (index % 2 == 1) {
                    topDiv1 = Math.round((float) (gap * 2) / spanCount);
                } else {
                    topDiv1 = Math.round(gap * 2 - (float) (gap * 2) * 2.0f / spanCount);
                }
            }
        }
        outRect.top = topDiv1;
        // Same numbers: index 0 gets bottom 11, index 1 gets round(16 - 32 / 3) = 5, and index 2
        // gets 0.
        if (index != lastRow) {
            if (index == 0) {
                bottomDiv1 = computeOffset(spanCount, gap * 2);
            } else if ((float) spanCount != 0.0f) {
                if (index % 2 == 0) {
                    bottomDiv1 = Math.round((float) (gap * 2) / spanCount);
                } else {
                    bottomDiv1 = Math.round(gap * 2 - (float) (gap * 2) * 2.0f / spanCount);
                }
            }
        }
        outRect.bottom = bottomDiv1;
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("rowSpacingDiv2: ")
                .append(outRect.top)
                .append(' ')
                .append(outRect.bottom)
        );
        // 最后一列的下标
        int lastColumn = (itemCount + spanCount - 1) / spanCount - 1;
        // lastColumn is the column count minus one, for example 7 items in 3 rows give 2. LTR puts
        // startEdge on column 0 and endEdge on the last column, and RTL reverses them.
        int startColumn;
        int endColumn = 0;
        if (isRtl) {
            startColumn = lastColumn;
        } else {
            startColumn = 0;
            endColumn = lastColumn;
        }
        // Columns away from both ends get crossGap on each side, so adjacent columns are 2 *
        // crossGap apart.
        int leftEdge = col == startColumn ? startEdge : crossGap;
        int rightEdge = col == endColumn ? endEdge : crossGap;
        Pair<Integer, Integer> edgePair = new Pair<>(leftEdge, rightEdge);
        int left = edgePair.component1().intValue();
        int right = edgePair.component2().intValue();
        outRect.left = left;
        outRect.right = right;
    }
}
