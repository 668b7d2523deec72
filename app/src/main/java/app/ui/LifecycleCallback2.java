/*
 * Contract with two no-argument callbacks, one for start and one for stop.
 */
package app.ui;

public interface LifecycleCallback2 {
    void onStart();

    void onStop();
}
