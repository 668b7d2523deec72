package app.ui;

/**
 * Contract interface for SKU filter/option views.
 */
public interface SkuItemView2<D extends SkuSelectable> {
    /**
     * Called on every bind, after any earlier bind of a different item.
     */
    void bindItem(SkuSelectable item);
    void showSelected();
    void showUnselected();
    /**
     * Used for items whose isEnable() is false, whatever their selected state.
     */
    void showDisabled();
}
