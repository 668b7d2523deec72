/*
 * Describes a selectable entry: validity, span, adapter index and linked successor.
 */
package app.ui;

public interface ListItem extends Identifiable {
    ListItem findItemByPosition(int position);
    int getAdapterIndex();
    ListItem getNextItem();
    int getSpanCount();
    boolean isValid();
}
