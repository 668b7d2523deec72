package app.ui;

/**
 * Listener for SKU item selection.
 */
public interface SkuSelectListener2<D extends SkuSelectable> {
    /**
     * Called before an item is shown; it may return a replacement.
     */
    D prepareItem(D item);
    /**
     * position is the adapter row of the item that was clicked.
     */
    void onSelect(D item, boolean isSelected, int position);
}
