package app.ui;

/**
 * An event that the app sends to its web pages' bridges: its name, when it happened, and its
 * parameters. An event is active unless its sender says otherwise.
 */
public class TrackedEvent {
    public final long timestamp;
    public final JsonParams params;
    public final String eventName;
    public boolean active = true;

    public TrackedEvent(long timestamp, JsonParams params, String eventName) {
        this.timestamp = timestamp;
        this.params = params;
        this.eventName = eventName;
    }
}
