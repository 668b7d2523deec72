/*
 * String-keyed item contract to add and remove items, and to query containment, lock and
 * selection.
 */
package app.ui;

public interface TagHandler {
    void addItem(String str);

    boolean containsItem(String str);

    boolean isLocked(String str);

    boolean isSelected(String str);

    void removeItem(String str);
}
