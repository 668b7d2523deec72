/*
 * Wraps a live stream video capture so it can be passed around as a CaptureHandle.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class CaptureHolder implements CaptureHandle {
    public final LiveStreamVideoCapture capture;

    public CaptureHolder(LiveStreamVideoCapture grip) {
        this.capture = grip;
    }
}
