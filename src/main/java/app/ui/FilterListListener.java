/*
 * Bottom bar listener that ignores shown items and, when items are hidden, passes the hidden list
 * to the owner panel's type filter refresh.
 */
package app.ui;

import java.util.List;

public final class FilterListListener implements BottomBarListener {
    public final EditorProToolPanel owner;

    public FilterListListener(EditorProToolPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsShown(List<String> param1) {
    }

    @Override
    public void onItemsHidden(List<String> filterList) {
        EditorProToolPanel owner = this.owner;

        owner.refreshTypeFilter(filterList);
    }
}
