/*
 * Contract for registering and unregistering Scheduler listeners by instance.
 */
package app.ui;

public interface PlaybackListenerRegistry {
    void addListener(Scheduler scheduler);

    void removeListener(Scheduler scheduler);
}
