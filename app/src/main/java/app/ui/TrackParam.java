package app.ui;

/**
 * One parameter of a tracked event's definition: the key that the event sends it under.
 */
public final class TrackParam {
    public final String name;

    public TrackParam(String name) {
        this.name = name;
    }
}
