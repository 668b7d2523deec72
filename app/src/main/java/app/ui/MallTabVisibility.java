/*
 * Single-method callback that answers whether the mall tab should be shown.
 */
package app.ui;

public interface MallTabVisibility {
    boolean shouldShowMallTab();
}
