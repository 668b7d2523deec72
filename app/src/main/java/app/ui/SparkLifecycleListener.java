/*
 * Two no-argument callbacks, one for start and one for stop notifications.
 */
package app.ui;

public interface SparkLifecycleListener {
    void onStart();
    void onStop();
}
