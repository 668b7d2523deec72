/*
 * List adapter that exposes its items as BaseItemModel rows to paging code and redraws a single
 * row by position.
 */
package app.ui;

import java.util.List;

public final class PackageItemListAdapter extends BaseListAdapter implements PagedItemHolder<BaseItemModel> {
    @Override // X.PagedItemHolder
    public List<BaseItemModel> getItems() {
        List<?> list = this.items;
        // Returns null whenever the inherited items field is not a List, including when it is
        // null.
        if (!(list instanceof List)) {
            return null;
        }
        return (List<BaseItemModel>) list;
    }

    @Override // X.PagedItemHolder
    public void refreshItem(int i) {
        notifyItemChanged(i);
    }
}
