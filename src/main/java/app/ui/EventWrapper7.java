/*
 * Immutable holder of one EventPayload, which ListenerDispatcher6 unwraps and forwards to its
 * listener.
 */
package app.ui;

public final class EventWrapper7 {
    public final EventPayload payload;
    public EventWrapper7(EventPayload payload) { this.payload = payload; }
}
