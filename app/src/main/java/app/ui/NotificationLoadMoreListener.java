/*
 * Single-method callback interface; onLoadMoreShown takes no arguments and returns nothing.
 */
package app.ui;

public interface NotificationLoadMoreListener {
    void onLoadMoreShown();
}
