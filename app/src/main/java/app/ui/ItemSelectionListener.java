/*
 * Declares one callback that receives a selected TabInfo and an int.
 */
package app.ui;

public interface ItemSelectionListener {
    void onItemSelected(TabInfo tabInfo, int i);
}
