/*
 * Listener told the integer index of a selected item; CameraLayoutComponent hands out the sticker
 * panel's one.
 */
package app.ui;

public interface IndexSelectionListener {
    void onIndexSelected(int index);
}
