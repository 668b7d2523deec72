/*
 * Receives an item position and its new selection state; PhotoSelectHandler implements it.
 */
package app.ui;

public interface PhotoSelectListener {
    void onSelectChanged(int position, boolean isSelected);
}
