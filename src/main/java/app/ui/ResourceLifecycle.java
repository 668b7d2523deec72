/*
 * Lifecycle hooks for creation, plus registering and unregistering a ForestBuffer.
 */
package app.ui;

public interface ResourceLifecycle {
    void onCreate();

    void register(ForestBuffer buffer);

    void unregister();
}
