package app.ui;

/** Start and stop lifecycle callbacks. */
public interface LifecycleListener6 {
    /**
     * LifecycleHooks redeclares both methods, so its implementers also satisfy this type.
     */
    void onStart();

    void onStop();
}
