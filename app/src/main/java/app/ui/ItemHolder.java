/*
 * Immutable holder for a single bottom bar item, fixed at construction.
 */
package app.ui;

public final class ItemHolder {
    public final BottomBarItem item;

    public ItemHolder(BottomBarItem bottomBarItem) {
        this.item = bottomBarItem;
    }
}
