/*
 * Callback with one method, onRefresh, that takes no arguments and returns nothing.
 */
package app.ui;

public interface ChatRefreshCallback {
    void onRefresh();
}
