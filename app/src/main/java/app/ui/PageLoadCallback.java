/*
 * Callback invoked with an integer result when a page load is finished.
 */
package app.ui;

public interface PageLoadCallback {

    void onLoadFinished(int result);
}
