/*
 * Receives lifecycle events with no arguments, except host-bound steps that get the ScenePageHost
 * and host events that get a ScenePageEvent; LifecycleForwarder drives it from LifecycleObserver3
 * callbacks.
 */
package app.ui;

public interface LifecycleListener14 {
    void onHostReady();

    void onCreated();

    void onStarted();

    void onAttached(ScenePageHost host);

    void onResumed();

    void onPaused();

    void onStopped();

    void onDetached(ScenePageHost host);

    void onDetachedView();

    void onDestroyed();

    void onHostEvent(ScenePageEvent event);

    void onFragmentAttached(ScenePageHost host);

    void onViewReady();

    void onPreStarted();

    void onPostStarted();

    void onPreResumed();

    void onPostResumed();

    void onPostPaused();

    void onPreDestroyed();

    void onPostDestroyed();

    void onPostCreated();
}
