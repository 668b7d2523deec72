/*
 * Adds the current scheduler listener to the registry when playback starts, resumes or ends, and
 * removes it on pause or stop; error and progress callbacks do nothing.
 */
package app.ui;

import java.util.Map;

public final class PlaybackEventForwarder extends PlaybackEventBase {
    @Override
    public final void onPlayPause(MeasurementKey key, String playerId, Map<String, Object> extras) {
        // The field is read once into a local, so the null check and the call see the same value
        // even if listener is reassigned in between.
        Scheduler listener = this.listener;
        // While no listener is assigned, every callback in this class is a no-op.
        if (listener != null) {
            this.registry.removeListener(listener);
        }
    }

    @Override
    public final void onPlayEnd(MeasurementKey key, String playerId, Map<String, Object> extras) {
        Scheduler listener = this.listener;
        if (listener != null) {
            // End registers the listener, the same as start and resume do, so only pause and stop
            // ever remove it.
            this.registry.addListener(listener);
        }
    }

    @Override
    public final void onPlayProgress(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    public PlaybackEventForwarder(MeasurementScheduler measurementScheduler) {
        super(measurementScheduler);
    }

    @Override
    public final void onPlayStart(MeasurementKey key, String playerId, Map<String, Object> extras) {
        Scheduler listener = this.listener;
        // Each start calls addListener again without checking whether the listener is already
        // registered.
        if (listener != null) {
            this.registry.addListener(listener);
        }
    }

    @Override
    public final void onPlayError(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayResume(MeasurementKey key, String playerId, Map<String, Object> extras) {
        Scheduler listener = this.listener;
        if (listener != null) {
            this.registry.addListener(listener);
        }
    }

    @Override
    public final void onPlayStop(MeasurementKey key, String playerId, Map<String, Object> extras) {
        Scheduler listener = this.listener;
        if (listener != null) {
            this.registry.removeListener(listener);
        }
    }
}
