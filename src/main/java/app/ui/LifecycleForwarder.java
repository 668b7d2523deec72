/*
 * Bridges LifecycleObserver3 callbacks to a LifecycleListener14 by calling the matching listener
 * method for each event. Most callbacks drop the ScenePageHost and any Bundle. Only attach, detach
 * and fragment-attach pass the host on, and host events wrap host and bundle together in a
 * ScenePageEvent. Save-state and idle callbacks are absorbed here and reach the listener not at
 * all.
 */
package app.ui;

import android.os.Bundle;

public final class LifecycleForwarder implements LifecycleObserver3 {
    public final LifecycleListener14 listener;

    public LifecycleForwarder(LifecycleListener14 listener) {
        this.listener = listener;
    }

    @Override public void onCreated(ScenePageHost host) { listener.onCreated(); }
    @Override public void onStarted(ScenePageHost host) { listener.onStarted(); }
    @Override public void onAttached(ScenePageHost host) { listener.onAttached(host); }
    @Override public void onResumed(ScenePageHost host) { listener.onResumed(); }
    @Override public void onPaused(ScenePageHost host) { listener.onPaused(); }
    @Override public void onStopped(ScenePageHost host) { listener.onStopped(); }
    @Override public void onDetached(ScenePageHost host) { listener.onDetached(host); }
    @Override public void onDestroyed(ScenePageHost host) { listener.onDestroyed(); }

    /**
     * A new ScenePageEvent is built for every event, so the listener receives host and bundle
     * together as one argument.
     */
    @Override public void onHostEvent(ScenePageHost host, Bundle event) {
        listener.onHostEvent(new ScenePageEvent(host, event));
    }

    @Override public void onDetachedView(ScenePageHost host) { listener.onDetachedView(); }

    /**
     * The state bundle is dropped, so the listener cannot read restored state through this path.
     */
    @Override public void onPreStarted(ScenePageHost host, Bundle state) {
        listener.onPreStarted();
    }
    @Override public void onPostStarted(ScenePageHost host, Bundle state) {
        listener.onPostStarted();
    }
    @Override public void onPreResumed(ScenePageHost host) { listener.onPreResumed(); }
    @Override public void onPostResumed(ScenePageHost host) { listener.onPostResumed(); }
    @Override public void onPostPaused(ScenePageHost host) { listener.onPostPaused(); }
    @Override public void onPreDestroyed(ScenePageHost host) { listener.onPreDestroyed(); }
    @Override public void onPostDestroyed(ScenePageHost host) { listener.onPostDestroyed(); }

    /**
     * The bundle argument is dropped for host-ready, view-ready and post-created alike; the
     * listener learns only that the step happened.
     */
    @Override public void onHostReady(ScenePageHost host, Bundle arg) { listener.onHostReady(); }
    @Override public void onViewReady(ScenePageHost host, Bundle arg) { listener.onViewReady(); }
    @Override public void onFragmentAttached(ScenePageHost host) { listener.onFragmentAttached(host); }
    @Override public void onPostCreated(ScenePageHost host, Bundle arg) { listener.onPostCreated(); }

    /**
     * Empty, so the listener is never asked to save state and outState is left as the host passed
     * it.
     */
    @Override public void onSaveInstanceState(ScenePageHost host, Bundle outState) {}
    @Override public void onIdle(ScenePageHost host) {}
}
