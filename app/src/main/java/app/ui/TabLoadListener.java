/*
 * Callback with one method, called when a tab reports that it has loaded.
 */
package app.ui;

public interface TabLoadListener {
    void onTabLoaded();
}
