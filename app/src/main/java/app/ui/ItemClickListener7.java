/*
 * Item-click callback; StatusProgressBar passes its own view id to onItemClick.
 */
package app.ui;

public interface ItemClickListener7 {
    void onItemClick(int i);
}
