/*
 * Sets horizontal gaps for items in a POI detail header list and mirrors them when the host
 * context is right-to-left. caseIndex picks which of three header screens target is, and the three
 * branches differ only in that cast. Top and bottom are always 0. The first item gets a larger gap
 * on its start side, every item gets a smaller gap on its end side, and the last item's end gap is
 * replaced by edgeSpacing. Other caseIndex values use the parent decoration.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;

// POI 详情头部横向列表的间距，支持 RTL
public class HeaderItemDecoration extends ItemSpacingDecoration5
{
    public final int caseIndex;
    public Object target;
    /**
     * The end-side gap for the last item only, set once at construction and read on each call.
     */
    public int edgeSpacing;

    public HeaderItemDecoration(Object target, int edgeSpacing, int caseIndex)
    {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public final void getItemOffsets(
            Rect outRect,
            View child,
            RecyclerView parent,
            RecyclerState state)
    {
        switch (caseIndex)
        {
            case 0 -> {
                // PoiDetailFoodHeaderAssem
                int pos = parent.getChildAdapterPosition(child);
                // The position comes from the adapter but the count comes from the layout state;
                // the last-item check compares these two.
                int itemCount = state.getItemCount();
                Context ctx = ((PoiDetailFoodHeaderAssem) target).getHostContext();
                // A null host context counts as left-to-right.
                boolean isRtl = ctx != null && RtlUtils4.isRtl(ctx);

                // spacing1 is the value for 10 and is used between items; spacing2 is the value
                // for 16 and is used before the first item only.
                int spacing1 = DimensionUtils2.toInt(DpConverter2.toPx(10));
                int spacing2 = DimensionUtils2.toInt(DpConverter2.toPx(16));
                if (isRtl)
                {
                    // Mirrored: the start side is now on the right, so the first item's extra gap
                    // goes to right and the gap between items goes to left.
                    outRect.set(
                            spacing1,
                            0,
                            (pos == 0) ? spacing2 : 0,
                            0);
                }
                else
                {
                    // For example, in left-to-right with 3 items, item 0 gets left spacing2 and
                    // right spacing1, item 1 gets 0 and spacing1, and item 2 gets 0 on the left
                    // with its right then replaced by edgeSpacing.
                    outRect.set(
                            (pos == 0) ? spacing2 : 0,
                            0,
                            spacing1,
                            0);
                }

                // 最后一项的末端使用 edgeSpacing（RTL 时为左侧）
                if (pos == itemCount - 1)
                {
                    // The direction is read again here, and a null context again means
                    // left-to-right, so the end side chosen matches the set() call above. With one
                    // item, position 0 gets both the leading spacing2 and the trailing
                    // edgeSpacing.
                    Context lastCtx = ((PoiDetailFoodHeaderAssem) target).getHostContext();
                    if (lastCtx == null || !RtlUtils4.isRtl(lastCtx))
                    {
                        outRect.right = edgeSpacing;
                    }
                    else
                    {
                        outRect.left = edgeSpacing;
                    }
                }
                return;
            }
            case 1 -> {
                // PoiDetailTravelHeaderAssem：逻辑同上
                int pos = parent.getChildAdapterPosition(child);
                // Same rules as case 0; only the type target is cast to differs.
                int itemCount = state.getItemCount();
                Context ctx = ((PoiDetailTravelHeaderAssem) target).getHostContext();
                boolean isRtl = ctx != null && RtlUtils4.isRtl(ctx);

                int spacing1 = DimensionUtils2.toInt(DpConverter2.toPx(10));
                int spacing2 = DimensionUtils2.toInt(DpConverter2.toPx(16));
                if (isRtl)
                {
                    outRect.set(
                            spacing1,
                            0,
                            (pos == 0) ? spacing2 : 0,
                            0);
                }
                else
                {
                    outRect.set(
                            (pos == 0) ? spacing2 : 0,
                            0,
                            spacing1,
                            0);
                }

                if (pos == itemCount - 1)
                {
                    // The direction is read again for the last item, with the same null rule as
                    // above.
                    Context lastCtx = ((PoiDetailTravelHeaderAssem) target).getHostContext();
                    if (lastCtx == null || !RtlUtils4.isRtl(lastCtx))
                    {
                        outRect.right = edgeSpacing;
                    }
                    else
                    {
                        outRect.left = edgeSpacing;
                    }
                }
                return;
            }
            case 2 -> {
                // PoiDetailTravelHeaderAssemV2
                int pos = parent.getChildAdapterPosition(child);
                int itemCount = state.getItemCount();
                // Same rules as cases 0 and 1, for the V2 travel header.
                Context ctx = ((PoiDetailTravelHeaderAssemV2) target).getHostContext();
                boolean isRtl = ctx != null && RtlUtils4.isRtl(ctx);

                int spacing1 = DimensionUtils2.toInt(DpConverter2.toPx(10));
                int spacing2 = DimensionUtils2.toInt(DpConverter2.toPx(16));
                if (isRtl)
                {
                    outRect.set(
                            spacing1,
                            0,
                            (pos == 0) ? spacing2 : 0,
                            0);
                }
                else
                {
                    outRect.set(
                            (pos == 0) ? spacing2 : 0,
                            0,
                            spacing1,
                            0);
                }

                if (pos == itemCount - 1)
                {
                    Context lastCtx = ((PoiDetailTravelHeaderAssemV2) target).getHostContext();
                    // Left-to-right or a null context puts edgeSpacing on the right; right-to-left
                    // puts it on the left.
                    if (lastCtx == null || !RtlUtils4.isRtl(lastCtx))
                    {
                        outRect.right = edgeSpacing;
                    }
                    else
                    {
                        outRect.left = edgeSpacing;
                    }
                }
                return;
            }
            default -> {
                // Any caseIndex other than 0 to 2 keeps the parent decoration's offsets.
                super.getItemOffsets(outRect, child, parent, state);
            }
        }
    }
}
