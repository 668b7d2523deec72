/*
 * Single no-argument callback for asking a listener to refresh.
 */
package app.ui;

public interface BottomBarRefreshListener {
    void onRefresh();
}
