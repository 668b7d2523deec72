/*
 * Callback contract that reports visibility changes and a separate show event.
 */
package app.ui;

public interface FocusCallback {
    void onVisibilityChanged(boolean visible);

    void onShow();
}
