/*
 * Holds a lookup hit: the list that was searched, the index within it, and the item returned.
 */
package app.ui;

import java.util.List;

public final class ItemLookupResult {
    public final int index;
    public final LynxItemVo item;
    public final List<LynxItemVo> items;

    public ItemLookupResult(List<? extends LynxItemVo> list, int i, LynxItemVo lynxItemVo) {
        this.items = (List<LynxItemVo>) list;
        this.index = i;
        this.item = lynxItemVo;
    }
}
