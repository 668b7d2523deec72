/*
 * Single-method callback that the layout listeners call after their view is judged mostly visible.
 */
package app.ui;

public interface EditReadyCallback {
    void onEditReady();
}
