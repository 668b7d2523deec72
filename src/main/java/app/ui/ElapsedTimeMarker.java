/*
 * RoomCallback that keeps a BroadcastConfigModel given at construction and answers markElapsed by
 * reading SystemClock.elapsedRealtime.
 */
package app.ui;

import android.os.SystemClock;

public final class ElapsedTimeMarker implements RoomCallback {
    public final BroadcastConfigModel clock;

    @Override
    public void markElapsed() {
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
    }

    public ElapsedTimeMarker(BroadcastConfigModel model) {
        this.clock = model;
    }
}
