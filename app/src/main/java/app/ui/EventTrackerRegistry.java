package app.ui;

/** The shared registry that every EventLogger8 names as its DEFAULT. */
public final class EventTrackerRegistry {
    public static final EventTrackerRegistry INSTANCE = new EventTrackerRegistry();

    private EventTrackerRegistry() {
    }
}
