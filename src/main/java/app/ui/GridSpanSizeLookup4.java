/*
 * Supplies grid span sizes so that certain item view types fill a whole row while all others take
 * one cell. The variant picks which adapter reports the view types and which set of types is full
 * width. The layout manager supplies the current span count at each call, so full-width items
 * follow span count changes.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup4 extends SpanSizeBase {
    // Selects which adapter type decides the full-width items
    public final int variant;
    public Object adapter;
    public Object layoutManager;

    public GridSpanSizeLookup4(Object adapter, Object layoutManager, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.variant) {
            case 0: {
                // Full-width types here are 105, 107, 108 and 112; for example, with a span count
                // of 3, type 107 returns 3 and type 106 returns 1.
                int itemViewType = ((AdapterViewTypeSource) this.adapter).getItemViewType(position);
                if (itemViewType == 105) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                if (itemViewType == 107) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                if (itemViewType == 108) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                // Any type outside the listed ones falls through to a single cell.
                if (itemViewType != 112) {
                    return 1;
                }
                return ((GridLayoutManager) this.layoutManager).getSpanCount();
            }
            case 1: {
                // This variant's full-width types are 108, 112, 115 and 117.
                int itemViewType = ((GridAdapterViewTypeSource) this.adapter).getItemViewType(position);
                if (itemViewType == 108) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                if (itemViewType == 112) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                if (itemViewType == 115) {
                    return ((GridLayoutManager) this.layoutManager).getSpanCount();
                }
                if (itemViewType != 117) {
                    return 1;
                }
                return ((GridLayoutManager) this.layoutManager).getSpanCount();
            }
            default:
                // Unknown variants defer to the base lookup.
                return super.getSpanSize(position);
        }
    }
}
