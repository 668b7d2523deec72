/*
 * Four lifecycle states, declared in order from initialized to destroyed.
 */
package app.ui;

public enum LifecycleState3 {
    INITIALIZED,
    STARTED,
    STOPPED,
    DESTROYED
}
