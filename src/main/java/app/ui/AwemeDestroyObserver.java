/*
 * Activity lifecycle observer bound to one Aweme. Of all its callbacks only onDestroy acts. It
 * emits a ShareEvent built from 2 and that Aweme, then removes its own entry from
 * SceneLifecycleDispatcher's shared callbacks map and unregisters those callbacks from the shared
 * application, so no more lifecycle events reach it.
 */
package app.ui;

import android.app.Application;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeDestroyObserver implements Attachable {
    /**
     * Receives the single ShareEvent that onDestroy emits.
     */
    public final ActionCallback4<ShareEvent> eventBus;
    public final Aweme aweme;

    public AwemeDestroyObserver(ActionCallback4<ShareEvent> eventBus, Aweme aweme) {
        this.eventBus = eventBus;
        this.aweme = aweme;
    }

    @Override
    public void onCreate(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onStart(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onResume(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onPause(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onStop(ActivityHolder activity) {
        // No operation
    }

    /**
     * The event is emitted before unregistering, so it still goes out if this observer was never
     * registered or was already removed.
     */
    @Override
    public void onDestroy(ActivityHolder activity) {
        // Send event
        eventBus.emit(new ShareEvent(2, aweme));
        // Stop listening for activity lifecycle changes on behalf of this observer
        SceneActivityCallbacks callbacks = SceneLifecycleDispatcher.callbacks.remove(this);
        // remove has already taken the entry out of the map, so a second onDestroy finds null and
        // does not unregister twice.
        if (callbacks != null) {
            Application application = SceneLifecycleDispatcher.application;
            // After this Android Application call, the platform stops delivering activity events
            // to these callbacks.
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    @Override
    public void onViewCreated(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onViewDestroyed(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onActivityCreated(ActivityHolder activity, Bundle savedInstanceState) {
        // No operation
    }

    @Override
    public void onFragmentCreated(ActivityHolder activity, Bundle savedInstanceState) {
        // No operation
    }

    @Override
    public void onFragmentResumed(ActivityHolder activity, Bundle savedInstanceState) {
        // No operation
    }

    @Override
    public void onAttach(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onSaveInstance(ActivityHolder activity, Bundle outState) {
        // No operation
    }

    @Override
    public void onDetach(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onHidden(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onConfigChanged(ActivityHolder activity, Bundle config) {
        // No operation
    }

    @Override
    public void onRestart(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onLowMemory(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onBackPressed(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onPostCreate(ActivityHolder activity, Bundle savedInstanceState) {
        // No operation
    }

    @Override
    public void onPostResume(ActivityHolder activity, Bundle savedInstanceState) {
        // No operation
    }

    @Override
    public void onUserLeave(ActivityHolder activity) {
        // No operation
    }

    @Override
    public void onTrimMemory(ActivityHolder activity) {
        // No operation
    }
}
