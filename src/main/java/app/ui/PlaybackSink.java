/*
 * Contract for receiving tracked event parameters one event at a time.
 */
package app.ui;

public interface PlaybackSink {
    void onEvent(TrackEventParams trackEventParams);
}
