/*
 * Frame listener that passes each camera frame to the CameraVideoCapturer taken from its holder.
 * On the first frame it also posts a one-time notice to the capturer's callback handler, then
 * counts the frame and sets a state code from that count.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

public final class FrameCallback3 implements FrameListener6 {
    public final ARunnableS105S0100000_20 holder;
    public final CameraHandle handle;

    @Override
    public final void onFrame(TECameraFrame frame) {
        CameraVideoCapturer camera = (CameraVideoCapturer) this.holder.l0;
        // The flag is set before the post, so later frames see it true and skip the notice.
        if (!camera.firstFrameReceived) {
            camera.firstFrameReceived = true;
            ThreadUtils5.post(camera.callbackHandler, new ARunnableS105S0100000_20(this, 391));
        }
        CameraVideoCapturer camera1 = (CameraVideoCapturer) this.holder.l0;
        // A frame count of 1 sets frameState 7 and a count of 2 sets it to 1. From the third frame
        // on, the state is left as it is.
        int index = camera1.frameCount + 1;
        camera1.frameCount = index;
        if (index == 1) {
            camera1.frameState = 7;
        } else if (index == 2) {
            camera1.frameState = 1;
        }
        camera1.onFrameCaptured(frame);
    }

    @Override
    public final void onFrameSize(TEFrameSizei size) {
    }

    @Override
    public final void onSurfaceTexture(SurfaceTexture texture) {
        ((CameraVideoCapturer) this.holder.l0).getClass();
    }

    public FrameCallback3(ARunnableS105S0100000_20 holder, CameraHandle handle) {
        this.holder = holder;
        this.handle = handle;
    }
}
