/*
 * Play-time tracker that resets its start time to -1 on start, pause, end and progress, and
 * ignores resume, error and stop.
 */
package app.ui;

import java.util.Map;

public final class ResetOnPlayListener extends PlayTimeTracker2 {
    @Override
    public final void onPlayResume(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayError(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayStop(MeasurementKey key, String playerId, Map<String, Object> extras) {
    }

    @Override
    public final void onPlayStart(MeasurementKey key, String playerId, Map<String, Object> extras) {
        // No method here sets the start time to anything other than -1, so after any callback it
        // is either unchanged or -1.
        reset();
    }

    @Override
    public final void onPlayPause(MeasurementKey key, String playerId, Map<String, Object> extras) {
        reset();
    }

    @Override
    public final void onPlayEnd(MeasurementKey key, String playerId, Map<String, Object> extras) {
        reset();
    }

    @Override
    public final void onPlayProgress(MeasurementKey key, String playerId, Map<String, Object> extras) {
        reset();
    }
}
