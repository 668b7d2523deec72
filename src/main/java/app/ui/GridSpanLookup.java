/*
 * Supplies GridLayoutManager span sizes using one of three rules chosen by kind, reading an
 * untyped host and layout manager. Positions that a rule does not widen take one span, and any
 * other kind defers to the superclass.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public class GridSpanLookup extends SpanSizeBase {
    // Selects which of the static span rules below this instance applies.
    public final int kind;
    public Object host;
    public Object layoutManager;


    /**
     * Items of view type 1 take the layout manager's LLILL value as their span, and every other
     * type takes one span.
     */
    public static final int spanForMixedType(GridSpanLookup pos, int position) {
        return ((GridItemAdapter) pos.host).getItemViewType(position) == 1 ? ((GridLayoutManager) pos.layoutManager).LLILL : 1;
    }

    /**
     * The last item spans 2 when the fragment has a footer. For example, with 11 items and
     * hasFooter true, position 10 spans 2.
     */
    public static final int spanForTrailingItem(GridSpanLookup context, int position) {
        return ((ECommerceAnchorPanelFragment) context.host).hasFooter && position == ((GridLayoutManager) context.layoutManager).getItemCount() - 1 ? 2 : 1;
    }

    /**
     * Position 0 always spans 2 as a full-width header, even when it is also the last item.
     */
    public static final int spanForHeaderAndTrailing(GridSpanLookup context, int position) {
        if (position == 0) return 2;
        return ((ECommerceAnchorPanelFragment) context.host).hasFooter && position == ((GridLayoutManager) context.layoutManager).getItemCount() - 1 ? 2 : 1;
    }

    public GridSpanLookup(Object host, Object layoutManager, int kind) {
        this.kind = kind;
        this.host = host;
        this.layoutManager = layoutManager;
        super();
    }

    @Override public final int getSpanSize(int position) {
        switch (kind) {
            case /* spanForMixedType */ 0: return spanForMixedType(this, position);
            case /* spanForTrailingItem */ 1: return spanForTrailingItem(this, position);
            case /* spanForHeaderAndTrailing */ 2: return spanForHeaderAndTrailing(this, position);
            default: return super.getSpanSize(position);
        }
    }
}
