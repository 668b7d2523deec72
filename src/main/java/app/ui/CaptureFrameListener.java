/*
 * Forwards each finished crop request to a FrameSink2 as channel, camera proxy and bytes, and
 * ignores errors.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class CaptureFrameListener implements CropCallback {
    public final FrameSink2 sink;
    public final CaptureVideoNode captureNode;

    public CaptureFrameListener(CaptureVideoNode videoNode, FrameSink2 frameRenderer) {
        captureNode = videoNode;
        sink = frameRenderer;
    }

    @Override
    public final void onFrameReady(CropRequest request) {
        // Reads the sink once into a local and skips delivery when it is null.
        FrameSink2 s = sink;
        if (s != null) {
            ByteBuffer buf = request.getByteBuffer();
            s.onFrame(request.dataChannel, request.cameraProxy, buf);
        }
    }

    @Override
    public final void onError(int err, String msg) {
    }
}
