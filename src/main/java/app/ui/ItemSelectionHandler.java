/*
 * Contract for tracking item selection: query and set the selected item, replace the item list
 * with optional change notification, and request a selection.
 */
package app.ui;

import java.util.List;

public interface ItemSelectionHandler {
    boolean isSelected(ItemSelectionItem itemSelectionItem);

    void select(ItemSelectionItem itemSelectionItem);

    void setItems(List<? extends ItemSelectionItem> items, boolean notifyChange);

    ValueHolder7 requestSelection(ItemSelectionItem itemSelectionItem);
}
