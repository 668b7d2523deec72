/*
 * Holds static handlers for an InputPresenter's destroy, pause, resume and stop lifecycle events;
 * all four bodies are empty, so these events cause no action here.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleEventHandlers {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public static void onDestroy(InputPresenter presenter) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public static void onPause(InputPresenter presenter) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public static void onResume(InputPresenter presenter) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public static void onStop(InputPresenter presenter) {
    }
}
