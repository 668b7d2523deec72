/*
 * Count tracker that sets its count to 1 on play start and on pause; every other playback callback
 * here leaves the count unchanged.
 */
package app.ui;

import java.util.Map;

public final class PlayCountListener extends PlayCountTracker {
    @Override
    public final void onPlayResume(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayError(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayEnd(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayProgress(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayStop(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayPause(MeasurementKey key, String playerId, Map<String, Object> extras) {
        // The count is set, not incremented, so after three pauses getCount still returns 1, the
        // same value the tracker starts with.
        this.count.set(1);
    }

    @Override
    public final void onPlayStart(MeasurementKey key, String playerId, Map<String, Object> extras) {
        this.count.set(1);
    }
}
