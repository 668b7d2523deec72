/*
 * Answers play count and position queries for a measurement key by looking up its state in the
 * shared measurement context.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContextImpl;

public final class MeasurementPlaybackInfo implements PlayerCore2 {
    public final MeasurementContextImpl context;

    public MeasurementPlaybackInfo(MeasurementContextImpl measurementContextImpl) {
        this.context = measurementContextImpl;
    }

    @Override
    public final int getPlayCount(MeasurementKey measurementKey) {
        PlayCountTracker playCountTracker;
        MeasurementState state = this.context.states.get(measurementKey);
        // Missing state or a missing tracker counts as one play, the same value a tracker starts
        // with.
        if (state == null || (playCountTracker = state.playCountTracker) == null) {
            return 1;
        }
        return playCountTracker.getCount().intValue();
    }

    @Override
    public final long getDuration(MeasurementKey measurementKey) {
        PlayerControl playerControl;
        MeasurementState state = this.context.states.get(measurementKey);
        if (state == null || (playerControl = state.playerControl) == null) {
            return 0L;
        }
        return playerControl.getPosition();
    }
}
