package app.ui;

/**
 * The parameters that a tracked event sends, in the order that its definition lists them.
 */
public final class EventParams19 {
    public final TrackParam[] params;

    public EventParams19(TrackParam... params) {
        this.params = params;
    }
}
