/*
 * Single-method contract exposing an item's integer priority; SharePanelItem extends it.
 */
package app.ui;

public interface SortableItem3 {
    int getPriority();
}
