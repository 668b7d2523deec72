/*
 * Pairs a list of mall items with a LynxItemViewObject, keeping the list itself rather than a
 * copy.
 */
package app.ui;

import java.util.List;

public final class MallPageItems {
    public final List<MixMallItem> items;
    public final LynxItemViewObject lynxItem;

    public MallPageItems(List<? extends MixMallItem> list, LynxItemViewObject lynxItemViewObject) {
        this.items = (List<MixMallItem>) list;
        this.lynxItem = lynxItemViewObject;
    }
}
