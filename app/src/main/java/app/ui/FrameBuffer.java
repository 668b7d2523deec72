/*
 * Immutable holder that pairs an array of byte buffers with an index into that array and a
 * presentation timestamp in microseconds.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class FrameBuffer {
    public final ByteBuffer[] buffers;
    /**
     * Selects which entry of buffers this frame refers to; it is not range-checked here.
     */
    public final int bufferIndex;
    public final long presentationTimeUs;
    public FrameBuffer(ByteBuffer[] buffers, int bufferIndex, long presentationTimeUs) {
        this.buffers = buffers;
        this.bufferIndex = bufferIndex;
        this.presentationTimeUs = presentationTimeUs;
    }
}
