/*
 * Holds one EventData, stored as a plain Object and tagged with MixMarker.
 */
package app.ui;

public final class EventWrapper implements MixMarker {
    public final Object event;

    public EventWrapper(EventData eventData) {
        this.event = eventData;
    }
}
