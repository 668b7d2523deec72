/*
 * Single callback with no arguments, used for refresh notifications.
 */
package app.ui;

public interface RefreshListener4 {
    void onRefresh();
}
