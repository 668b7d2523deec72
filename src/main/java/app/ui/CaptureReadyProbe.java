/*
 * Readiness check tied to one video capture: it reports ready exactly when that capture has a
 * non-null capture target.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class CaptureReadyProbe implements CaptureReadyCheck {
    public final LiveStreamVideoCapture capture;

    @Override
    public final boolean isReady() {
        // Reads the field on each call, so the answer follows later changes to the capture target.
        return this.capture.captureTarget != null;
    }

    public CaptureReadyProbe(LiveStreamVideoCapture bound) {
        this.capture = bound;
    }
}
