/*
 * Called with the adapter position of each row as it is bound.
 */
package app.ui;

public interface ItemBindListener {
    void onItemBind(int index);
}
