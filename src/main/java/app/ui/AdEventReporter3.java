/*
 * Forwards each reported event string to the event tracker returned by the owning factory's
 * container accessor.
 */
package app.ui;

public final class AdEventReporter3 implements EventReporterContract {
    public final AdComponentFactory owner;

    public AdEventReporter3(AdComponentFactory owner) {
        this.owner = owner;
    }

    @Override
    public final void reportEvent(String event) {
        this.owner.container.getEventTracker().track(event);
    }
}
