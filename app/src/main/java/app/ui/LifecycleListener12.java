/*
 * Callback contract for resume, pause and visibility changes of a UI element.
 */
package app.ui;

public interface LifecycleListener12 {
    void onResume();

    void onVisibilityChanged(boolean visible);

    void onPause();
}
