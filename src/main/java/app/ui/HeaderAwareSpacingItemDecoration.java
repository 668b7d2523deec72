/*
 * Spaces grid cells below the headers that are not full-span. Each cell gets a bottom gap plus a
 * small inner gap on the side facing its neighbour, chosen by span index. Headers are counted only
 * when the RecyclerView is a PowerList, and only views with FullSpanLayoutParams get any offset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderAwareSpacingItemDecoration extends ItemSpacingDecoration5 {
    /**
     * Both paddings are computed once per instance from 2.5 and 7 through DpConverter2 and
     * DimensionUtils2.
     */
    public final int h_item_padding = DimensionUtils2.toPx(DpConverter2.convert(2.5));
    public final int padding_bottom = DimensionUtils2.toPx(DpConverter2.convert(7));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        FullSpanLayoutParams fullSpanLayoutParams = null;
        PowerList powerList;
        if (recyclerView instanceof PowerList) {
            powerList = (PowerList) recyclerView;
        } else {
            powerList = null;
        }
        int headerCount = powerList != null ? powerList.getHeaderCount() : 0;
        // The negative no-position value is below any non-negative header count, so such views
        // also get no offset.
        if (recyclerView.getChildAdapterPosition(view) < headerCount) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FullSpanLayoutParams) {
            FullSpanLayoutParams fullSpanLayoutParams2 = (FullSpanLayoutParams) layoutParams;
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            if (layoutParams2 instanceof FullSpanLayoutParams) {
                fullSpanLayoutParams = (FullSpanLayoutParams) layoutParams2;
            }
            int spanIndex = fullSpanLayoutParams2.getSpanIndex();
            // Full-span items get no spacing.
            if (fullSpanLayoutParams != null && true == fullSpanLayoutParams.isFullSpan) {
                return;
            }
            // Span 0 pads its right side and other spans pad their left, so a span-0 cell and its
            // neighbour sit two h_item_padding apart.
            if (spanIndex == 0) {
                rect.set(0, 0, this.h_item_padding, this.padding_bottom);
            } else {
                rect.set(this.h_item_padding, 0, 0, this.padding_bottom);
            }
        }
    }
}
