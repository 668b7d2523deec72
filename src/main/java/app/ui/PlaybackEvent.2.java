/*
 * Contract for a playback event that exposes a string identifier.
 */
package app.ui;

public interface PlaybackEvent {
    String getId();
}
