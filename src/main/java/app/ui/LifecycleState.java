/*
 * Lifecycle states INIT, STARTED, STOPPED and DESTROYED, declared in that order.
 */
package app.ui;

public enum LifecycleState {
    INIT,
    STARTED,
    STOPPED,
    DESTROYED;

    LifecycleState() {}
}
