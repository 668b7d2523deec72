/*
 * Callback interface for start, stop, pause, resume and release events.
 */
package app.ui;

public interface LifecycleCallback3 {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onRelease();
}
