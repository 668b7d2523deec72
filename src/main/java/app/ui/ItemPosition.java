/*
 * Immutable value pairing a list item with its row and column.
 */
package app.ui;

public final class ItemPosition {
    public final ListItem item;
    public final int row;
    public final int column;

    public ItemPosition(ListItem item, int row, int column) {
        this.item = item;
        this.row = row;
        this.column = column;
    }
}
