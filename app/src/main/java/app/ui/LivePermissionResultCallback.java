/*
 * Callback reporting a selection as position and item arrays.
 */
package app.ui;

public interface LivePermissionResultCallback {
    void onItemsSelected(int[] positions, String[] items);
}
