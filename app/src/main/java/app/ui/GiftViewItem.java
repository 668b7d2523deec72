/*
 * Contract for a gift entry in a view: its id and label, whether it is available or selectable,
 * and selecting or clearing it.
 */
package app.ui;

public interface GiftViewItem {
    long getGiftId();

    String getLabel();

    boolean isAvailable();

    boolean isSelectable();

    void select();

    void clearSelection();
}
