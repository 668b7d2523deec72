/*
 * Contract for sending an event type together with optional traffic data.
 */
package app.ui;

public interface LiveEventSender {
    void sendEvent(String eventType, PlayTrafficData playTrafficData);
}
