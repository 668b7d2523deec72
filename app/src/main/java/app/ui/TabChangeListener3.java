/*
 * Callback for a tab switch; it receives the new tab id and whether to refresh.
 */
package app.ui;

public interface TabChangeListener3 {
    void onTabChanged(String tabId, boolean shouldRefresh);
}
