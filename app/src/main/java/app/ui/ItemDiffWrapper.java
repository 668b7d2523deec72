/*
 * Pairs a list item with its selection flag so that diffing compares both.
 */
package app.ui;

public final class ItemDiffWrapper {
    public final DiffItem item;
    public final boolean selected;

    public ItemDiffWrapper(DiffItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
