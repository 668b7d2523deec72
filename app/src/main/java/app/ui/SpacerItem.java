/*
 * A spacer cell whose height SpacerItemBinder writes into the item view's layout height.
 */
package app.ui;

public final class SpacerItem extends ActionSheetItem {
    public final int height;

    public SpacerItem(int i) {
        this.height = i;
    }
}
