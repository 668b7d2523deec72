/*
 * Page callbacks for split-screen changes and window focus, plus whether the page is visible.
 */
package app.ui;

public interface SplitScreenListener {
    boolean isVisibleToUser();

    void onSplitScreenStateChange();

    void onWindowFocusChanged(boolean z);
}
