/*
 * Callback pair notified when something is shown and when it is hidden.
 */
package app.ui;

public interface ActionCallback26 {
    void onShown();
    void onHidden();
}
