/*
 * Single-method callback interface with a no-argument onShow hook.
 */
package app.ui;

public interface ShowCallback4 {
    void onShow();
}
