/*
 * Lifecycle observer contract that also takes the LifecycleTarget, DependencyProvider and
 * ComponentBase roles. Its six callbacks carry @OnLifecycleEvent annotations, so an androidx
 * Lifecycle it observes calls each method on the matching event.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface CreativeLifecycleObserver extends LifecycleTarget<PublishMentionHost>, DependencyProvider, LifecycleAwareComponent, ComponentBase {
    /**
     * Each override re-declares the inherited method only to attach the lifecycle event
     * annotation.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();
}
