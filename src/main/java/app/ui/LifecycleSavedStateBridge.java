/*
 * Passes each bundle result, with its request key, unchanged to the delegate. The lifecycle and
 * observer are only stored here; this code does not register or remove them.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * 将结果转发给委托监听器，并持有对应的生命周期及其观察者。
 */
public final class LifecycleSavedStateBridge implements BundleResultListener {
    public final Lifecycle lifecycle;
    public final BundleResultListener delegate;
    public final LifecycleEventObserver observer;

    public LifecycleSavedStateBridge(Lifecycle lifecycle, BundleResultListener resultListener,
                                     LifecycleEventObserver lifecycleEventObserver) {
        this.lifecycle = lifecycle;
        this.delegate = resultListener;
        this.observer = lifecycleEventObserver;
    }

    @Override
    public final void onResult(Bundle bundle, String requestKey) {
        // The delegate is set once at construction and receives every result.
        this.delegate.onResult(bundle, requestKey);
    }
}
