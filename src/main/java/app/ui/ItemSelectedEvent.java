/*
 * Contact action that carries the single item it refers to; SelectorItemHandler dispatches it on
 * deselect.
 */
package app.ui;

public final class ItemSelectedEvent extends ContactAction {
    public final SelectorContactItem item;

    public ItemSelectedEvent(SelectorContactItem selectorContactItem) {
        this.item = selectorContactItem;
    }

}
