package app.ui;

/** What a feed was opened with: its event type, as pages log it. */
public class FeedParam2 {
    public String eventType;

    public String getEventType() {
        return eventType;
    }
}
