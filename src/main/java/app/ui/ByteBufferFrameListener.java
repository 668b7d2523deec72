/*
 * Adapts crop callbacks to a FrameSink2: each ready request is forwarded as its data channel,
 * camera proxy and byte buffer, and errors are dropped.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class ByteBufferFrameListener implements CropCallback {

    public final FrameSink2 sink;

    public ByteBufferFrameListener(FrameSink2 renderer) {
        sink = renderer;
    }

    @Override
    public final void onFrameReady(CropRequest request) {
        ByteBuffer buffer = request.getByteBuffer();
        sink.onFrame(
                request.dataChannel,
                request.cameraProxy,
                buffer
        );
    }

    @Override
    public final void onError(int err, String msg) {
    }
}
