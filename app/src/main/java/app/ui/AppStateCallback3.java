/*
 * Callback pair notified when the app goes to background or comes to foreground.
 */
package app.ui;

public interface AppStateCallback3 {
    void onAppBackground();

    void onAppForeground();
}
