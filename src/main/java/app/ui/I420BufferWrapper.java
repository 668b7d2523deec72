/*
 * Exposes a VideoFrame.I420Buffer as a RawVideoBuffer and ties the wrapper's reference counting to
 * it. The constructor takes one reference on the buffer, and retain and release pass straight
 * through, so each wrapper release must balance a retain or the construction itself.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class I420BufferWrapper extends RawVideoBuffer {
    public final VideoFrame.I420Buffer yuvBuffer;

    @Override
    public final ByteBuffer getLumaBuffer() {
        return this.yuvBuffer.getDataU();
    }

    @Override
    public final ByteBuffer getChromaUBuffer() {
        return this.yuvBuffer.getDataV();
    }

    @Override
    public final ByteBuffer getChromaVBuffer() {
        return this.yuvBuffer.getDataY();
    }

    @Override
    public final void retain() {
        this.yuvBuffer.retain();
    }

    @Override
    public final void release() {
        this.yuvBuffer.release();
    }

    public I420BufferWrapper(int width, int height, long timestamp, Rotation rotation, VideoFrame.I420Buffer i420Buffer) {
        super(width, height, timestamp, rotation);
        this.yuvBuffer = i420Buffer;
        i420Buffer.retain();
        Objects.requireNonNull(i420Buffer);
        // Stores a runnable bound to the wrapped buffer in the inherited
        // createInstallHeaderInterceptor field.
        createInstallHeaderInterceptor = new ARunnableS105S0100000_20(i420Buffer, 380);
    }
}
