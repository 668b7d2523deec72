/*
 * Callback interface whose single onReady method takes no arguments and returns nothing.
 */
package app.ui;

public interface OnReadyCallback {
    void onReady();
}
