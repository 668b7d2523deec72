/*
 * Lifecycle contract with paired onCreate and onDestroy hooks for a component.
 */
package app.ui;

public interface ComponentLifecycle2 {
    void onCreate();
    void onDestroy();
}
