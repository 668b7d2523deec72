/*
 * Forwards each of the five item lifecycle events to two listeners: the optional
 * customItemEventCallback of a BuildContext2 and PrivacyLifecycleHub.INSTANCE. Every method
 * follows the same pattern, so an edit to one should be mirrored in the others to keep the events
 * consistent.
 */
package app.ui;

/** Notifies the scope's own observer first, then the shared hub. */
public final class PrivacyLifecycleForwarder implements PrivacyLifecycleObserver {

    /**
     * The context is kept instead of its callback, so the callback is read at each event instead
     * of once here.
     */
    public final BuildContext2 scope;

    public PrivacyLifecycleForwarder(BuildContext2 context) {
        this.scope = context;
    }

    @Override
    public final void onCreate(LabeledItem item) {
        // The field is copied to a local so that the null check and the call use the same value.
        PrivacyLifecycleObserver observer = scope.customItemEventCallback;
        if (observer != null) {
            observer.onCreate(item);
        }
        // The hub is notified even when no custom observer is set.
        PrivacyLifecycleHub.INSTANCE.onCreate(item);
    }

    @Override
    public final void onStart(LabeledItem item) {
        PrivacyLifecycleObserver observer = scope.customItemEventCallback;
        if (observer != null) {
            observer.onStart(item);
        }
        PrivacyLifecycleHub.INSTANCE.onStart(item);
    }

    @Override
    public final void onDestroy(LabeledItem item) {
        PrivacyLifecycleObserver observer = scope.customItemEventCallback;
        if (observer != null) {
            observer.onDestroy(item);
        }
        PrivacyLifecycleHub.INSTANCE.onDestroy(item);
    }

    @Override
    public final void onPause(LabeledItem item) {
        PrivacyLifecycleObserver observer = scope.customItemEventCallback;
        if (observer != null) {
            observer.onPause(item);
        }
        PrivacyLifecycleHub.INSTANCE.onPause(item);
    }

    @Override
    public final void onStop(LabeledItem item) {
        PrivacyLifecycleObserver observer = scope.customItemEventCallback;
        if (observer != null) {
            observer.onStop(item);
        }
        PrivacyLifecycleHub.INSTANCE.onStop(item);
    }
}
