/*
 * Runnable that marks a frame as pending on the camera and then calls bufferAlreadyReturned. It
 * passes the capture, system and delivery timestamps fixed when the task was created, all inside
 * trace markers.
 */
package app.ui;

import com.ss.android.ttvecamera.TECameraFrame;

public final class FrameDeliveryTask implements Runnable {
    public final CameraVideoCapturer camera;
    public final TECameraFrame frame;
    public final long captureTimestamp;
    public final long systemTimestamp;
    public final long deliverTimestamp;

    @Override
    public final void run() {
        TraceLogger.begin("CameraVideoCapturer@8f5e.tryDeliverFrameWithTimeStamp$2");
        try {
            CameraVideoCapturer camera = this.camera;
            // The pending flag and current frame are set first, so they are already in place when
            // bufferAlreadyReturned runs.
            camera.hasPendingFrame = true;
            camera.currentFrame = this.frame;
            camera.bufferAlreadyReturned(this.captureTimestamp, this.systemTimestamp, this.deliverTimestamp, true);
        } catch (Throwable e) {
            // Throwables the filter handles are swallowed. Others are rethrown, and the end trace
            // marker is then not written.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("CameraVideoCapturer@8f5e.tryDeliverFrameWithTimeStamp$2");
    }

    public FrameDeliveryTask(CameraVideoCapturer camera, TECameraFrame frame, long captureTimestamp, long systemTimestamp, long deliverTimestamp) {
        this.camera = camera;
        this.frame = frame;
        this.captureTimestamp = captureTimestamp;
        this.systemTimestamp = systemTimestamp;
        this.deliverTimestamp = deliverTimestamp;
    }
}
