/*
 * Abstract tracking event base that only forwards the event name upward.
 */
package app.ui;

public abstract class EcomEvent extends TrackEvent {
    public EcomEvent(String eventName) {
        super(eventName);
    }
}
