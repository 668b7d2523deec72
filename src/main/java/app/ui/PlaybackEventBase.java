/*
 * Base for playback listeners that register a scheduler with a registry: stores the given
 * MeasurementScheduler as the registry, keeps an assignable scheduler listener, and ignores string
 * events.
 */
package app.ui;

public abstract class PlaybackEventBase implements FeedPlaybackEvents {
    public Scheduler listener;
    public final PlaybackListenerRegistry registry;

    public PlaybackEventBase(MeasurementScheduler measurementScheduler) {
        this.registry = measurementScheduler;
    }

    @Override
    public final void onStatusEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerStateEvent(String tag, String message) {
    }
}
