/*
 * Operations on the SKU content holder; the back and refresh click listeners call two of them.
 */
package app.ui;

public interface SkuContentController {
    void clearState();

    boolean refreshContent();

    boolean isInteractionBlocked();
}
