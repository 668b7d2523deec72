/*
 * Single-method callback fired when something becomes visible.
 */
package app.ui;

public interface ShowListener5 {
    void onShow();
}
