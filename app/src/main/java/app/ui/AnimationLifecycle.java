package app.ui;

/**
 * Start and end are reported once for the whole group of animations.
 */
public interface AnimationLifecycle {
    /**
     * Notifies that the animations have started.
     */
    void onStart();

    /**
     * Notifies that the animations have ended.
     */
    void onEnd();
}
