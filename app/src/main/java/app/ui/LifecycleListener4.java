package app.ui;

/**
 * Listener (functional interface) for card state changes.
 */
public interface LifecycleListener4 {
    /**
     * Called with the new LifecycleState each time the card state changes.
     */
    void onStateChanged(LifecycleState state);
}
