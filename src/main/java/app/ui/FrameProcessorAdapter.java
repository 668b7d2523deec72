/*
 * Passes each frame's buffer, width, height and stride to a four-argument callback and unboxes its
 * result. A null or non-Boolean result throws.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class FrameProcessorAdapter implements FrameProcessor2 {
    public final FourArgCallback processor;

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int stride) {
        return (Boolean) this.processor.invoke(buffer, width, height, stride);
    }

    public FrameProcessorAdapter(FrameSaveCallback callback) {
        this.processor = callback;
    }
}
