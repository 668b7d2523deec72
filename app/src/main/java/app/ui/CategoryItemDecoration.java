/*
 * Sets RecyclerView item offsets for a grid-like list. Each regular item gets half the horizontal
 * spacing on each side and the vertical spacing below it. Items before firstPosition also get a
 * top gap from the provider, and items carrying the tag are pulled up instead.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    public final int firstPosition;
    public final int horizontalSpacing;
    public final boolean skipFirstItem;
    /**
     * This is invoked on every offset pass for items before firstPosition, so the top gap can
     * change between layouts without building a new decoration.
     */
    public final Function0<Integer> topSpacingProvider;
    public final int verticalSpacing;

    /**
     * skipFirstItem defaults to false.
     */
    public CategoryItemDecoration(int firstPosition, int horizontalSpacing, int verticalSpacing, Function0<Integer> topSpacingProvider) {
        this(firstPosition, horizontalSpacing, verticalSpacing, topSpacingProvider, false);
    }

    public CategoryItemDecoration(int firstPosition, int horizontalSpacing, int verticalSpacing, Function0<Integer> topSpacingProvider, boolean skipFirstItem) {
        this.firstPosition = firstPosition;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.topSpacingProvider = topSpacingProvider;
        this.skipFirstItem = skipFirstItem;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        Object tag = view.getTag(R.id.k9p);
        // A Boolean true under R.id.k9p overrides every other rule: only top is set, to minus
        // verticalSpacing, which cancels a gap the same size as the bottom gap given to regular
        // items.
        if ((tag instanceof Boolean) && ((Boolean) tag).booleanValue()) {
            rect.top = -this.verticalSpacing;
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // With skipFirstItem set, adapter position 0 gets no offsets from this decoration.
        if (this.skipFirstItem && childAdapterPosition == 0) {
            return;
        }
        // getChildAdapterPosition returns -1 for a view with no adapter position, and -1 is below
        // any firstPosition of zero or more.
        if (childAdapterPosition < this.firstPosition) {
            rect.top = this.topSpacingProvider.invoke().intValue();
        }
        // Halving uses integer division, so a spacing of 15 gives 7 on each side and two
        // neighbours end up 14 apart.
        rect.left = this.horizontalSpacing / 2;
        rect.right = this.horizontalSpacing / 2;
        rect.bottom = this.verticalSpacing;
    }
}
