/*
 * Read-only view of a grid's visible index range, item count, span count and direction.
 */
package app.ui;

public interface GridLayoutInfo {
    int getFirstVisibleIndex();

    int getItemCount();

    int getLastVisibleIndex();

    int getSpanCount();

    boolean isReverseLayout();
}
