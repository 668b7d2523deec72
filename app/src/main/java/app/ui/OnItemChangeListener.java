/*
 * Callback interface with a selection-change notification and a boolean query per item index.
 */
package app.ui;

public interface OnItemChangeListener {
    // 选中条目发生改变
    void onItemSelected(final int newIndex);

    boolean canSelectItem(int index);
}
