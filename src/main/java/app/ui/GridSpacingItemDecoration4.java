/*
 * Sets the gaps around each item of the prompts grid: 5dp above and below every item, 12dp on the
 * leading side of the first span group, and 8dp on the trailing side of all but the last item. The
 * sides are mirrored for right-to-left layouts. It also marks spacer items of view type 100 as
 * full span.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration4 extends ItemSpacingDecoration5 {
    public final AILivePhotoPromptsListView promptsListView;
    public final RecyclerView listRecyclerView;

    public GridSpacingItemDecoration4(AILivePhotoPromptsListView aILivePhotoPromptsListView, RecyclerView recyclerView) {
        this.promptsListView = aILivePhotoPromptsListView;
        this.listRecyclerView = recyclerView;
    }

    @Override
    public final void computeItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int i;
        int spanCount = this.promptsListView.getSpanCount();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        boolean z = false;
        // Example: spanCount 2 and 5 items give positions 0 and 1 the 12dp lead and position 4 no
        // trailing gap; a view with no adapter position (-1) also counts as leading.
        if (childAdapterPosition == recyclerState.getItemCount() - 1) {
            i = 1;
        } else {
            i = 0;
        }
        if (childAdapterPosition < spanCount) {
            z = true;
        }
        rect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(5));
        rect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(5));
        if (RtlUtils4.isRtl(this.listRecyclerView.getContext())) {
            rect.left = i != 0 ? 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
            rect.right = z ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)) : 0;
        } else {
            rect.left = z ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)) : 0;
            rect.right = i != 0 ? 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only FullSpanLayoutParams carry the flag; other params are left as they are.
        if (layoutManager != null && layoutManager.getItemViewType(view) == 100) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof FullSpanLayoutParams) {
                ((FullSpanLayoutParams) layoutParams).fullSpan = true;
            }
        }
    }
}
