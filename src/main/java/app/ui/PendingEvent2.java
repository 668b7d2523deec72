/*
 * Mutable record that pairs an event type code with a clip and an arbitrary payload.
 */
package app.ui;

public final class PendingEvent2 {
    public int eventType;
    public ClipData2 clip;
    public Object payload;

    public PendingEvent2(int eventType, ClipData2 clip, Object payload) {
        this.eventType = eventType;
        this.clip = clip;
        this.payload = payload;
    }
}
