/*
 * RecyclerView decoration that sets offsets for a grid in which odd and even adapter positions
 * form two columns. Position 0 gets no offsets. Positions 1 and 2 get a larger top gap than the
 * others. The final items get a bottom gap, and the left and right values are swapped when
 * MirrorUtils reports a mirrored layout.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

import java.util.List;

public final class ProductGridItemDecoration extends ItemDecorationBase {
    public final boolean skipLastRow;
    public final List<AnchorProductInfoModel> products;

    public ProductGridItemDecoration(boolean skipLastRow, List<AnchorProductInfoModel> list) {
        this.skipLastRow = skipLastRow;
        this.products = list;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState recyclerViewState) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view that is not bound reports -1. In Java -1 % 2 is -1, not 1, so such a view falls
        // through to the even-position rules.
        if (childAdapterPosition == 0) {
            return;
        }
        // With skipLastRow set, the position equal to products.size() also keeps an empty rect.
        if (this.skipLastRow && childAdapterPosition == this.products.size()) {
            return;
        }
        if (childAdapterPosition == 1 || childAdapterPosition == 2) {
            rect.top = ProductCardStyles.spacing16dp;
        } else {
            rect.top = ProductCardStyles.spacingTop;
        }
        // Example with 5 products: position 4 matches size-1, and position 3 also matches because
        // it is odd and equals size-2. With 4 products, position 2 equals size-2 but is even, so
        // only position 3 gets the gap.
        if (childAdapterPosition == this.products.size() - 1 || (childAdapterPosition % 2 == 1 && this.products.size() >= 3 && childAdapterPosition == this.products.size() - 2)) {
            rect.bottom = ProductCardStyles.spacing16dp;
        }
        // Odd positions get only a left inset of spacing16dp. Even positions get spacingSmall on
        // the left and spacing16dp on the right.
        if (childAdapterPosition % 2 == 1) {
            rect.left = ProductCardStyles.spacing16dp;
        } else {
            rect.left = ProductCardStyles.spacingSmall;
            rect.right = ProductCardStyles.spacing16dp;
        }
        // Swap horizontal offsets when the layout is mirrored
        if (MirrorUtils.isMirrored()) {
            int left = rect.left;
            rect.left = rect.right;
            rect.right = left;
        }
    }
}
