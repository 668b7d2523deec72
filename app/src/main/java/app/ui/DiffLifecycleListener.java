/*
 * Callback for start, stop and destroy events; SlideListenerRegistry keeps a shared list of these.
 */
package app.ui;

public interface DiffLifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
