/*
 * Hooks ServiceRegistry9 calls after a service is added to, or removed from, its map.
 */
package app.ui;

public interface ServiceLifecycle {
    void onUnregister();
    void onRegister();
}
