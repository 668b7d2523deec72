package app.ui;

/**
 * Minimal contract for instances that can deliver onActivityResult callbacks.
 */
public interface ActivityResultRegistrar {
    /**
     * Takes the callback that activity results are handed to.
     */
    void setActivityResultListener(ActivityResultCallback callback);
}
