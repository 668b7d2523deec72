/*
 * Callback with three no-argument notifications: drawer opened, closed, and state changed.
 */
package app.ui;

public interface DrawerCallback {
    void onDrawerOpened();

    void onDrawerClosed();

    void onDrawerStateChanged();
}
