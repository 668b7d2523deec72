/*
 * Returns the BaseMarker3 item at the given index.
 */
package app.ui;

public interface ItemProvider5 {
    BaseMarker3 getItem(int index);
}
