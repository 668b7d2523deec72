/*
 * Callback for a select panel, with one method called on dismiss and one called when a side is
 * chosen.
 */
package app.ui;

public interface OnSelectListener {
    void onDismiss();

    void onSelect(SelectPanel selectPanel, SideType sideType);
}
