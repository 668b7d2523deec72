/*
 * Callback receiving ToolBarIconItem lists when friends-list items are appended or updated.
 */
package app.ui;

import java.util.List;

public interface FriendsListListener {
    void onItemsAppended(List<? extends ToolBarIconItem> list);

    void onItemsUpdated(List<? extends ToolBarIconItem> list);
}
