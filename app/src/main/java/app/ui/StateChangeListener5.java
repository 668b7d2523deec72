package app.ui;

/**
 * Notified when the director's state value changes.
 */
public interface StateChangeListener5 {
    /**
     * EntityStateListener passes 1 when its rule set is non-empty and 0 when it is empty.
     */
    void onStateChange(int i);
}
