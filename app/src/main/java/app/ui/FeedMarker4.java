package app.ui;

/** Marker interface. */
public interface FeedMarker4 {
}
