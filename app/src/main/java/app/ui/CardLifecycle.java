/*
 * Callbacks a card receives when it is destroyed, hidden or shown.
 */
package app.ui;

public interface CardLifecycle {
    void onDestroy();

    void onHide();

    void onShow();
}
