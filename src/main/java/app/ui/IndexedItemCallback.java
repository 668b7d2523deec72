/*
 * Callback that receives a selected position and the PlaySelectType of the selection.
 */
package app.ui;

public interface IndexedItemCallback {
    void onItemSelected(int position, PlaySelectType type);
}
