/*
 * Sets the pixel gaps around each RecyclerView item, with caseIndex choosing one of eight fixed
 * layouts. These are a two-column grid, a linear list, a uniform border, last-item and first-item
 * rules, and plain top or bottom gaps. Each case builds its values only from the child's position,
 * the adapter or state item count and the layout manager. Nothing is kept between calls. Any
 * caseIndex outside 0 to 7 uses the parent decoration's offsets unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

// 按 caseIndex 为不同列表设置条目间距
public class SpacingItemDecoration9 extends ItemSpacingDecoration5
{
    /**
     * Fixed at construction; getItemOffsets reads it on every call to pick the branch, so one
     * instance always applies the same layout.
     */
    public final int caseIndex;

    public SpacingItemDecoration9(int caseIndex)
    {
        super();
        this.caseIndex = caseIndex;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state)
    {
        switch (caseIndex)
        {
            // 两列网格的间距
            case 0 -> {
                // The outer columns get the larger edge value and the inner edges get half of
                // sideSpacing each, so two neighbouring cells together show one full sideSpacing
                // between them.
                int edge = MathKt.roundToInt(DpConverter2.toPx(16));
                int sideSpacing = MathKt.roundToInt(DpConverter2.toPx(8));
                int pos = parent.getChildAdapterPosition(child);
                // Even positions are the left column and odd ones the right; a child with no
                // adapter position (-1) gives col -1, so it gets sideSpacing / 2 on both sides.
                int col = pos % 2;

                outRect.left = (col == 0) ? edge : sideSpacing / 2;
                outRect.right = (col == 1) ? edge : sideSpacing / 2;

                int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                // The row count is itemCount / 2 rounded up: with 5 items there are 2 + 1 = 3
                // rows, and position 4 gives 4 / 2 + 1 = 3, so it is in the last row and gets no
                // bottom gap.
                int rows = itemCount / 2 + ((itemCount % 2 == 0) ? 0 : 1);
                boolean lastRow = pos / 2 + 1 == rows;
                outRect.bottom = lastRow ? 0 : sideSpacing;

                return;
            }

            // 竖向线性列表或横向列表（横向时支持 RTL）
            case 1 -> {
                int target = parent.getChildAdapterPosition(child);
                int sideSpacing = MathKt.roundToInt(DpConverter2.toPx(8));
                int edge = MathKt.roundToInt(DpConverter2.toPx(16));

                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                LinearLayoutManager llm = (lm instanceof LinearLayoutManager) ? (LinearLayoutManager) lm : null;

                // A manager that is not linear is handled the same as a horizontal one: the first
                // item gets edge on its start side, and every item gets sideSpacing on the other
                // side, mirrored when RtlUtils reports right-to-left.
                if (llm == null || llm.getOrientation() != LinearLayoutManager.VERTICAL)
                {
                    outRect.left = RtlUtils.isRtl() ? sideSpacing : (target == 0 ? edge : 0);
                    outRect.right = RtlUtils.isRtl() ? (target == 0 ? edge : 0) : sideSpacing;
                }
                else
                {
                    outRect.left = edge;
                    outRect.right = edge;
                    // In a vertical list the first item has no top gap, so the spacing only
                    // appears between rows.
                    outRect.top = (target == 0) ? 0 : sideSpacing;
                    return;
                }
                return;
            }

            // 四边统一间距
            case 2 -> {
                int gap = MathKt.roundToInt(DpConverter2.toPx(6));
                outRect.set(gap, gap, gap, gap);
                return;
            }

            // 父类间距 + 底部间距
            case 3 -> {
                // The parent's offsets are kept for left, top and right, and the bottom value is
                // then replaced.
                super.getItemOffsets(outRect, child, parent, state);
                outRect.bottom = (int) ViewUtils.dpToPx(20);
                return;
            }

            // 最后一项右侧加宽，上下固定间距
            case 4 -> {
                // 右侧
                if (((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition()
                        == state.getItemCount() - 1)
                {
                    // The layout position is compared with the state's item count, so the wider
                    // right gap follows whichever item is last in the current layout pass.
                    outRect.right = MathKt.roundToInt(DpConverter2.toPx(16));
                }
                else
                {
                    outRect.right = MathKt.roundToInt(DpConverter2.toPx(8));
                }
                // 上下
                outRect.top = MathKt.roundToInt(DpConverter2.toPx(4));
                outRect.bottom = MathKt.roundToInt(DpConverter2.toPx(4));
                return;
            }

            // 仅第一项有顶部间距
            case 5 -> {
                // Only adapter position 0 gets a top gap; the offsets of every other item are not
                // changed.
                if (parent.getChildAdapterPosition(child) == 0)
                {
                    int spacing = MathKt.roundToInt(DpConverter2.toPx(8));
                    outRect.top = spacing;
                }
                return;
            }

            // 顶部间距
            case 6 -> {
                outRect.top = (int) DisplayUtils3.dpToPx(16.0F);
                return;
            }

            // 底部间距
            case 7 -> {
                outRect.bottom = (int) DisplayUtils3.dpToPx(20.0F);
                return;
            }

            // Unknown caseIndex values keep the parent decoration's behaviour.
            default -> {
                super.getItemOffsets(outRect, child, parent, state);
            }
        }
    }
}
