/*
 * Declares four no-argument callbacks: onPause, onResume, onStart and onStop.
 */
package app.ui;

public interface LifecycleListener13 {
    void onPause();
    void onResume();
    void onStart();
    void onStop();
}
