/*
 * Receives the adapter position and the item the first time ItemShowDetector sees that item fully
 * visible.
 */
package app.ui;

public interface ItemShownListener<T> {
    void onItemShown(int i, T t);
}
