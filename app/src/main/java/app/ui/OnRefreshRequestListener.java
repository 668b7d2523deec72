/*
 * Single-method callback interface that takes no arguments and returns nothing when a refresh is
 * requested.
 */
package app.ui;

public interface OnRefreshRequestListener {
    void onRefreshRequested();
}
