/*
 * Callback receiving a tapped row's position and text from ClickableListAdapter, by way of
 * ItemClickAction.
 */
package app.ui;

public interface OnItemClickListener {

    void onItemClick(int position, String text);
}
