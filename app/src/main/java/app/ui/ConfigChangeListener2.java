package app.ui;

/** Notified when the configuration of its activity changes. */
public interface ConfigChangeListener2 {
    /**
     * Called for each configuration change of the activity matching the attaching context, while
     * the listener is still reachable.
     */
    void onConfigChanged();
}
