/*
 * Selection state that carries the list of items to show.
 */
package app.ui;

import java.util.List;

public final class ItemsState extends SelectionState {
    public final List<? extends DiffItem> items;

    public ItemsState(List<? extends DiffItem> items) {
        this.items = items;
    }
}
