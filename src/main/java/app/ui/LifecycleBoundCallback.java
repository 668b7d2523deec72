/*
 * An abstract stream callback that keeps a list state and, at construction, creates a
 * LifecycleTimeoutObserver bound to itself with the value 60. Subclasses supply onStateChanged and
 * the event handling.
 */
package app.ui;

import app.observer.LifecycleTimeoutObserver;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class LifecycleBoundCallback<T> extends StreamResultCallback<T> {
    public final ListState11<?> listState;
    public final LifecycleTimeoutObserver timeoutObserver;

    public LifecycleBoundCallback(ListState11<?> listState, WeakReference<LifecycleOwner> lifecycleOwnerRef) {
        this.listState = listState;
        // The observer receives this object before the subclass constructor has run.
        this.timeoutObserver = new LifecycleTimeoutObserver(this, 60);
    }

    @Override
    public abstract void onStateChanged(LoadState41 state);
}
