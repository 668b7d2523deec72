/*
 * Sets only the bottom offset of grid items: even adapter positions get the spacing passed in, and
 * odd positions get a fixed 8 dp regardless of it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.style.CombinedSkuGridLayoutManager;

public final class GridItemSpacingDecoration extends ItemDecorationBase {
    public final int spacing;

    public GridItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerViewState state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position reports -1 and keeps its offsets as received.
        if (position == -1) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean shouldSkipSpacing = false;

        if (layoutManager instanceof CombinedSkuGridLayoutManager) {
            CombinedSkuGridLayoutManager gridManager = (CombinedSkuGridLayoutManager) layoutManager;
            // A CombinedSkuGridLayoutManager with skipItemSpacing set suppresses the spacing; any
            // other layout manager gets it.
            shouldSkipSpacing = (gridManager != null && gridManager.skipItemSpacing);
        }

        if (shouldSkipSpacing) {
            return;
        }

        if (position % 2 == 0) {
            outRect.bottom = spacing;
        } else {
            float extra = DpConverter.dpToPx(8);
            outRect.bottom = DimenUtils3.toInt(extra);
        }
    }
}
