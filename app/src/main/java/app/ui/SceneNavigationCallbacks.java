/*
 * Callback pair notified after forward navigation and after navigating back.
 */
package app.ui;

public interface SceneNavigationCallbacks {
    void onNavigated();

    void onNavigatedBack();
}
