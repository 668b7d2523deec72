/*
 * Declares two callbacks: onShow with no arguments, and onNotShow carrying a reason string.
 */
package app.ui;

public interface PopupResultCallback2 {
    void onShow();

    void onNotShow(String reason);
}
