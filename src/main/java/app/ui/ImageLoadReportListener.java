/*
 * Reports the end of a cover image load to an AutoPickPanelScene and treats failure exactly like a
 * successful final image. Depending on its two flags, it signals readiness with the slot index and
 * start time, signals completion for the index, or both, always readiness first.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class ImageLoadReportListener extends ImageLoadListener35 {
    public final boolean reportStart;
    public final AutoPickPanelScene scene;
    public final int index;
    public final long startTimeMs;
    public final boolean reportEnd;

    public ImageLoadReportListener(boolean reportStart, AutoPickPanelScene scene, int index, long startTimeMs, boolean reportEnd) {
        this.reportStart = reportStart;
        this.scene = scene;
        this.index = index;
        this.startTimeMs = startTimeMs;
        this.reportEnd = reportEnd;
    }

    @Override
    public final void onFailure(String s, Throwable throwable) {
        // Failure still counts as ready, so the scene is not left waiting when an image cannot
        // load.
        if (reportStart) {
            scene.onRepickCoverReady(index, startTimeMs);
        }
        if (reportEnd) {
            scene.onRepickCoverEnd(index);
        }
    }

    @Override
    public final void onFinalImageSet(String s, Object o, Animatable animatable) {
        if (reportStart) {
            scene.onRepickCoverReady(index, startTimeMs);
        }
        if (reportEnd) {
            scene.onRepickCoverEnd(index);
        }
    }
}
