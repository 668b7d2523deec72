/*
 * Pairs a numeric gesture event type with its data for the app event bus.
 */
package app.ui;

public final class GestureEventMessage {
    public final GestureEventData data;
    public final int eventType;

    public GestureEventMessage(int eventType, GestureEventData data) {
        this.eventType = eventType;
        this.data = data;
    }
}
