/*
 * Reads three camera and render metrics from the underlying stats report by fixed key, as longs
 * and a double.
 */
package app.ui;

import com.ss.ttlivestreamer.core.statics.StaticsReport;

public final class  CameraStatsReport extends StaticsReport {

    public final long getCameraIsoInfo() {
        return getLong("camera_iso_info");
    }

    public final long getCameraAverageFps() {
        return getLong("camera_average_fps");
    }

    public final double getMiniGameRenderFps() {
        return getDouble("mini_game_render_fps");
    }
}
