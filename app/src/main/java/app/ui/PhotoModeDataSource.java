/*
 * Lets callers read an image list's size, its current position and the image at a given position.
 */
package app.ui;

public interface PhotoModeDataSource {

    int getCurrentIndex();

    int getImageCount();

    PhotoImage getImageAt(int index);
}
