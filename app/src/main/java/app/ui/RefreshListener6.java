/*
 * Listener interface notified once a refresh has completed.
 */
package app.ui;

public interface RefreshListener6 {
    void onRefreshComplete();
}
