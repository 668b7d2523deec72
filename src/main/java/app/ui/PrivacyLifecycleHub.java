/*
 * Singleton that holds no state beyond references to the two shared singletons, captured when
 * INSTANCE is built. PrivacyLifecycleForwarder calls its lifecycle methods after any
 * context-specific observer.
 */
package app.ui;

/** Delegates page callbacks to the event bus and item callbacks to the shared delegate. */
public final class PrivacyLifecycleHub implements DataCallback3, PrivacyLifecycleObserver {
    /**
     * Shared instance that PrivacyLifecycleForwarder notifies for each lifecycle event.
     */
    public static final PrivacyLifecycleHub INSTANCE = new PrivacyLifecycleHub();
    public final PrivacyEventBus router = PrivacyEventBus.INSTANCE;
    public final PrivacyDelegate delegate = PrivacyDelegate.INSTANCE;

    @Override
    public final void onCreate(LabeledItem scope) {
        delegate.onCreate(scope);
    }

    @Override
    public final void onStart(LabeledItem scope) {
        delegate.onStart(scope);
    }

    /**
     * Page-level results reach only the bus, never the delegate; item events reach only the
     * delegate.
     */
    @Override
    public final void onSuccess(PageData2 data) {
        router.onSuccess(data);
    }

    @Override
    public final void onDestroy(LabeledItem scope) {
        delegate.onDestroy(scope);
    }

    @Override
    public final void onPause(LabeledItem scope) {
        delegate.onPause(scope);
    }

    @Override
    public final void onError(PageData2 data) {
        router.onError(data);
    }

    @Override
    public final void onStop(LabeledItem scope) {
        delegate.onStop(scope);
    }
}
