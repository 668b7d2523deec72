package app.ui;

/**
 * Factory for creating SKU item views.
 */
public interface SkuItemViewFactory<D extends SkuSelectable, V extends SkuItemView2<D>> {
    /**
     * Called once per view holder, on its first bind.
     */
    V createView(D data);
}
