package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * Tab callback that tags each tab with the string at its position in items, read through
 * ListProtector.get instead of direct indexing.
 */
public final class ListItemBinder implements ResultCallback37 {
    public final List<String> items;

    public ListItemBinder(List<String> list) {
        this.items = list;
    }

    @Override
    public final void onResult(Tab2 tab, int position) {
        tab.setTag(ListProtector.get(this.items, position));
    }
}
