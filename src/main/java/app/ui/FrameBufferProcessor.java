/*
 * Frame callback that copies each incoming RGBA buffer into a DecodeImageBuffer, tags it with the
 * id at the shared frame index and appends it to the shared vector. The IntHolder is state shared
 * with the caller. It advances after every stored frame and resets to 0 after the last id, and
 * then processFrame returns false to stop the sequence.
 */
package app.ui;

import com.bytedance.ilasdk.jni.AEPixelFormat;
import com.bytedance.ilasdk.jni.DecodeImageBuffer;
import com.bytedance.ilasdk.jni.DecodeImageBufferVector;

import java.nio.ByteBuffer;

public final class FrameBufferProcessor implements FrameProcessor2 {
    public final DecodeImageBufferVector frameVector;
    public final IntHolder frameIndex;
    public final int[] frameIds;

    public FrameBufferProcessor(
        DecodeImageBufferVector frameVector,
        IntHolder frameIndex,
        int[] frameIds
    ) {
        this.frameVector = frameVector;
        this.frameIndex = frameIndex;
        this.frameIds = frameIds;
    }

    @Override
    public boolean processFrame(ByteBuffer frameBuffer, int width, int height, int size) {
        // A null buffer, or one whose array is null, stores nothing and leaves the index
        // unchanged, but still returns true so the caller keeps going.
        if (frameBuffer == null) {
            return true;
        }

        byte[] bytes = frameBuffer.array();
        if (bytes == null) {
            return true;
        }

        DecodeImageBufferVector frameVector = this.frameVector;
        DecodeImageBuffer frameData = new DecodeImageBuffer();
        int[] frameIds = this.frameIds;
        IntHolder frameIndex = this.frameIndex;

        frameData.setWidth_(width);
        frameData.setHeight_(height);
        // frameIds must be non-empty and frameIndex.element must lie within its bounds, otherwise
        // this lookup throws.
        frameData.setFrame_(frameIds[frameIndex.element]);
        frameData.setFormat_(AEPixelFormat.RGBA8UNORM);
        frameData.setData(bytes);
        frameVector.add(frameData);

        // Al llegar al ultimo frame se reinicia el indice y se detiene el proceso
        boolean next = true;
        // Example: with three ids, successive calls store the ids at indexes 0, 1 and 2; the third
        // call resets the index to 0 and returns false.
        if (frameIndex.element == frameIds.length - 1) {
            next = false;
            frameIndex.element = 0;
        } else {
            frameIndex.element++;
        }
        return next;
    }
}
