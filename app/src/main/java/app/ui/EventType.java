package app.ui;

/**
 * The events that the video editor's player takes.
 */
public enum EventType {
    UpdateVideoParameters
}
