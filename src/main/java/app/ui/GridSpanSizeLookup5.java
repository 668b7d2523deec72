/*
 * Decides how many grid columns the item at a position spans, with kind choosing how list is read.
 * For kind 0, list is a UIList, and for kind 1 it is an AppContextHolder8. Each returns the
 * GridLayoutManager's LLILL only when its per-position check passes and its count field is greater
 * than 1, and 1 otherwise.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdui.components.list.AppContextHolder8;
import com.zenlafen.tasm.behavior.ui.list.UIList;

/**
 * 网格跨度大小计算
 */
public class GridSpanSizeLookup5 extends SpanSizeLookup3 {

    public final int kind;
    /**
     * list is cast on every call according to kind, so a type that does not match kind throws
     * ClassCastException.
     */
    public Object list;
    public Object layoutManager;

    public GridSpanSizeLookup5(Object list, Object layoutManager, int kind) {
        this.kind = kind;
        this.list = list;
        this.layoutManager = layoutManager;
    }

    /**
     * UIList 的跨度计算
     */
    public static final int spanSizeOfList(GridSpanSizeLookup5 lookup, int position) {
        // Example: with the check true and LLILLJJLI equal to 3, the result is LLILL; with
        // LLILLJJLI equal to 1, the result is 1 whatever the check says.
        if (((UIList) lookup.list).LLILLIZIL.LLLIIIIL(position) && ((UIList) lookup.list).LLILLJJLI > 1) {
            return ((GridLayoutManager) lookup.layoutManager).LLILL;
        }
        return 1;
    }

    /**
     * AppContextHolder8 的跨度计算
     */
    public static final int spanSizeOfSection(GridSpanSizeLookup5 lookup, int position) {
        if (((AppContextHolder8) lookup.list).certStatusIndex.isFullSpan(position) && ((AppContextHolder8) lookup.list).isSelecting > 1) {
            return ((GridLayoutManager) lookup.layoutManager).LLILL;
        }
        return 1;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (kind) {
            case 0:
                return spanSizeOfList(this, position);
            case 1:
                return spanSizeOfSection(this, position);
            default:
                // Any other kind defers to the base lookup.
                return super.getSpanSize(position);
        }
    }
}
