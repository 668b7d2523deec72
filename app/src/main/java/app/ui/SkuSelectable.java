package app.ui;

/**
 * Contract interface for a selectable SKU item.
 */
public interface SkuSelectable {
    String getId();
    boolean isEnable();
    /**
     * Returns an item with the given selected state.
     */
    SkuSelectable withSelected(boolean selected);
    /**
     * Only read when isEnable() is true; disabled items are drawn disabled either way.
     */
    boolean isSelected();
}
