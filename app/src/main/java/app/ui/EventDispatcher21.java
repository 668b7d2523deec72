/*
 * The constructor only reads the event's key and stores nothing, so a null event throws at
 * construction.
 */
package app.ui;

public final class EventDispatcher21 {
    public EventDispatcher21(EventModelV1 event) {
        event.getEventKey();
    }
}
