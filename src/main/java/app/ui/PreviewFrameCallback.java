/*
 * Frame listener for a CaptureSession. On the first frame it marks the session started and posts a
 * notice carrying the camera handle to the session's handler. It then counts every frame, sets a
 * state code from the count and passes the frame to the session's task through onFrameAvailable.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

public final class PreviewFrameCallback implements FrameListener6 {
    public final CaptureSession session;
    public final CameraHandle handle;

    @Override
    public final void onFrame(TECameraFrame frame) {
        CaptureSession current = this.session;
        if (!current.started) {
            current.started = true;
            ThreadUtils5.post(current.handler, new ARunnableS86S0200000_20(current, this.handle, 186));
        }
        CaptureSession current1 = this.session;
        // The state becomes 7 on the first frame and 1 on the second. From the third frame on, it
        // keeps whatever value it holds.
        int index = current1.frameCount + 1;
        current1.frameCount = index;
        if (index == 1) {
            current1.state = 7;
        } else if (index == 2) {
            current1.state = 1;
        }
        current1.task.onFrameAvailable(frame);
    }

    public PreviewFrameCallback(CameraHandle handle, CaptureSession session) {
        this.session = session;
        this.handle = handle;
    }

    @Override
    public final void onFrameSize(TEFrameSizei size) {
    }

    @Override
    public final void onSurfaceTexture(SurfaceTexture texture) {
    }
}
