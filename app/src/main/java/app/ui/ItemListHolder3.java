/*
 * Holds a list of PopupLifecycleListener3 items, stored as given, so later changes to the caller's
 * list show through.
 */
package app.ui;

import java.util.List;

public final class ItemListHolder3 {
    public final List<PopupLifecycleListener3> items;

    public ItemListHolder3(List<PopupLifecycleListener3> items) {
        this.items = items;
    }
}
