/*
 * A menu item list with a title, a count that defaults to 1, and normal padding by default.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder2 {
    public final ArrayList<MenuItemHolder> items = new ArrayList<>();
    public Integer count = Integer.valueOf(1);

    public CharSequence title;

    public PaddingStyle paddingStyle = PaddingStyle.PADDING_STYLE_NORMAL;

    public final void setItems(List<MenuItemHolder> itemsP) {
        // The list is cleared first, so null or empty input leaves no items; the same list object
        // is refilled in place.
        this.items.clear();
        if (itemsP == null || itemsP.isEmpty()) {
            return;
        }
        this.items.addAll(itemsP);
    }
}
