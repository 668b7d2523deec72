/*
 * Declares two no-argument hooks, one for when showing starts and one for when it stops.
 */
package app.ui;

public interface LifecycleCallbacks {
    void onStartShow();

    void onStopShow();
}
