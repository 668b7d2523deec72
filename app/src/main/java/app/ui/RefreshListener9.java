/*
 * Single-method callback, invoked with no arguments, that signals a refresh.
 */
package app.ui;

public interface RefreshListener9 {
    void onRefresh();
}
