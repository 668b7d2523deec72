/*
 * Declares a pair of callbacks run when something starts and when it stops.
 */
package app.ui;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
